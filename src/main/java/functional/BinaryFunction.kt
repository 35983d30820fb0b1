package functional

/**
 * A function that takes two arguments and returns a value of type R.
 */
interface BinaryFunction<in P1 : Any, in P2 : Any, out R : Any> : Function<R> {
    /**
     * Invokes the function with both arguments and returns its result.
     */
    operator fun invoke(p1: P1, p2: P2): R
}
