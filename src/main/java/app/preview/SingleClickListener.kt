/*
 * Guards an action against repeated clicks. Starting lastClick at -1000 lets the first click
 * through, because elapsed time is never negative; with clicks at 5000, 5600 and 6000, only the
 * middle one is dropped.
 */
package app.preview

import android.os.SystemClock
import android.view.View

/**
 * Runs action on a click; clicks within 1 s of the last accepted one are ignored.
 */
class SingleClickListener(private val action: () -> Unit) : View.OnClickListener {
    private var lastClick = -1000L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < 1000L) return
        lastClick = now
        action()
    }
}
