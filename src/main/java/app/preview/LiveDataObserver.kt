/*
 * A LiveData observer that passes each new value, untyped and possibly null, to function; both
 * kind branches forward it unchanged.
 */
package app.preview

import androidx.lifecycle.Observer

internal class LiveDataObserver(
    private val kind: Int,
    private val function: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function(value)
            else -> function(value)
        }
    }
}
