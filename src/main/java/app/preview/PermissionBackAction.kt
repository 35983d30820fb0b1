/*
 * Calls PermissionFragment.handleBack, for use as a no-argument callback.
 */
package app.preview

internal class PermissionBackAction(
    private val fragment: PermissionFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.handleBack()
    }
}
