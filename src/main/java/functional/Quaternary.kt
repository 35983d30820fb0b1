/*
 * Declares a four-argument function interface returning a non-null R.
 */
package functional

interface Quaternary<in P1 : Any, in P2 : Any, in P3 : Any, in P4 : Any, out R : Any> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
