// Stand-in for library callback interfaces (not served): Mapper and ThrowingRunnable.
package callbacks

fun interface Mapper<A, B> { fun apply(obj: A): B }

fun interface ThrowingRunnable { fun run() }
