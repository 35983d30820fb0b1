package functional

/**
 * A function with 7 arguments, returning a value of type R.
 */
interface Function7<in P1 : Any, in P2 : Any, in P3 : Any, in P4 : Any, in P5 : Any, in P6 : Any, in P7 : Any, out R : Any> : Function<R>
