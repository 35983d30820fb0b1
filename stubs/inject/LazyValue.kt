// Stand-in for a dependency-injection lazy value (not served).
package inject

fun interface LazyValue<T> { fun get(): T }
