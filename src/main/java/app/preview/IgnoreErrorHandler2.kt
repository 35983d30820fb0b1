package app.preview

/**
 * A stateless singleton, so one instance serves every caller that wants failures dropped without
 * logging.
 */
object IgnoreErrorHandler2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Errors are ignored.
    }
}
