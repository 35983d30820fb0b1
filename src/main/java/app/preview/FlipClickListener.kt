/*
 * Climbs from the clicked view's parent until it reaches a view that holds img_preview, then adds
 * 90 to that view's rotation, so the value keeps growing: 0, 90, 180, 270, 360.
 */
package app.preview

import android.view.View
import com.magnifier.camera.glass.flashlight.R

/**
 * Turns the screen's preview (R.id.img_preview, found from the clicked view up) 90 degrees a tap,
 * as the gallery item screen does. Only the view turns, not the file.
 */
class FlipClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        var parent = v.parent as View
        while (parent.findViewById<View>(R.id.img_preview) == null) parent = parent.parent as View
        parent.findViewById<View>(R.id.img_preview).rotation += 90f
    }
}
