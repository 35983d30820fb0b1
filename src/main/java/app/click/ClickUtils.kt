/*
 * All the names here forward to setDebouncedClickListener, which wraps the action in a time check.
 */
package app.click

import android.os.SystemClock
import android.view.View

/** Click listeners that ignore taps coming within `interval` ms of the last handled one. */
object ClickUtils {
    fun setDebouncedClickListener(view: View, interval: Long, action: (View) -> Any?) {
        // Each call gets its own last value, so every view starts fresh, as does each new call on
        // the same view; 0 means no tap yet, so the first tap always passes.
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // Example with interval 500: taps at 10000 and 10500 run, while one at 10300 is
            // dropped and does not move last.
            if (last == 0L || now - last >= interval) {
                last = now
                action(it)
            }
        }
    }

    fun setOnSingleClickListener(view: View, interval: Long, action: (View) -> Any?) = setDebouncedClickListener(view, interval, action)
    fun setOnSafeClickListener(view: View, interval: Long = 1000L, action: (View) -> Any?) = setDebouncedClickListener(view, interval, action)
    fun setOnSingleClick(view: View, interval: Long, action: (View) -> Any?) = setDebouncedClickListener(view, interval, action)
    fun setSafeClickListener(view: View, interval: Long, action: (View) -> Any?) = setDebouncedClickListener(view, interval, action)
}

fun View.click(interval: Long, action: (View) -> Any?) = ClickUtils.setDebouncedClickListener(this, interval, action)
