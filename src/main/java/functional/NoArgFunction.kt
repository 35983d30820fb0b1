package functional

/**
 * A function with no arguments, returning a value of type R.
 */
interface NoArgFunction<out R : Any> : Function<R>, () -> R {
    /**
     * Invokes the function and returns the result.
     *
     * @return The result of the function.
     */
    override operator fun invoke(): R
}
