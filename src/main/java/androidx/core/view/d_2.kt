/*
 * Touch listener for the camera preview that toggles the CameraFragment's controls when a finger
 * lifts. Visible controls are hidden; hidden ones are brought back through showPreviewButtons.
 */
package androidx.core.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.preview.CameraFragment

// Touch dispatcher; kind 1 is the camera preview: a tap shows or hides the side controls, as the
// hide button does.
class d_2(private val target: Any, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val fragment = target as CameraFragment
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            if (fragment.controlsVisible) fragment.hideControls() else fragment.showPreviewButtons()
        }
        // Returning true on ACTION_DOWN is what keeps the later ACTION_UP coming to this listener.
        return true
    }
}
