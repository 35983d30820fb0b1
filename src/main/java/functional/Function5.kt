package functional

/**
 * A function with 5 arguments, returning a value of type R.
 */
interface Function5<in P1 : Any, in P2 : Any, in P3 : Any, in P4 : Any, in P5 : Any, out R : Any> : Function<R>
