package app.preview

object IgnoreErrorHandler : (Throwable) -> Unit {
    /**
     * Nothing is logged or rethrown.
     */
    override fun invoke(throwable: Throwable) {
        // Errors are deliberately ignored
    }
}
