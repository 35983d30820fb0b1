/*
 * Forwards each invoke call to the wrapped action, adding nothing.
 */
package app.preview

internal class InvokeAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
