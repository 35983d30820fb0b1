package app.preview

import androidx.lifecycle.Observer

/**
 * Passes every value, null included, to function unchanged.
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
