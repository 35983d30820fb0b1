/*
 * Accepts any Throwable and discards it; nothing is logged or rethrown.
 */
package app.preview

internal object ThrowableIgnorer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
