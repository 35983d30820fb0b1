package functional

/**
 * A function that takes three parameters and returns a value of type R.
 */
interface TernaryFunction<in P1 : Any, in P2 : Any, in P3 : Any, out R : Any> : Function<R> {
    /**
     * Invokes the function with all three arguments and returns its result.
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
