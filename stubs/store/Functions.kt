// Stand-in for the reactive library's function types (not served).
package store

fun interface ResultFunction<A, B> { fun apply(o: A): B }

fun interface ValueFunction<A, B> { fun apply(o: A): B }
