package functional

/**
 * A function with six arguments, returning a value of type R.
 */
interface Function6<in P1 : Any, in P2 : Any, in P3 : Any, in P4 : Any, in P5 : Any, in P6 : Any, out R : Any> : Function<R>
