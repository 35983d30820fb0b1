// Stand-in for the reactive library's predicate type (not served).
package reactive

fun interface Condition { fun test(input: Any?): Boolean }
