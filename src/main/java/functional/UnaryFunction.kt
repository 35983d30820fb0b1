package functional

/**
 * A function that takes one argument and returns a value of type R.
 */
interface UnaryFunction<in P1 : Any, out R : Any> : Function<R>, (P1) -> R {
    /**
     * Invokes the function with the given argument.
     */
    override operator fun invoke(p1: P1): R
}
