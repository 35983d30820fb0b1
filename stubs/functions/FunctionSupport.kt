// Stand-in for the reactive library's function types (not served).
package functions

fun interface Action { fun run() }

fun interface Consumer<T> { fun accept(t: T) }

object FunctionSupport {
    @JvmField val EMPTY_CONSUMER: Consumer<Any?> = Consumer {}

    class ConstantFunction<T>(private val value: T) : callbacks.Mapper<Any?, T> {
        override fun apply(obj: Any?) = value
    }
}
