// Stand-in for a library's error helper (not served).
package errors

object ErrorHandling { @JvmStatic fun fail(o: Any?): Nothing = throw IllegalStateException(o.toString()) }
