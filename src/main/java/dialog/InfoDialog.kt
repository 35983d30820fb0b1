/*
 * A rating AlertDialog whose view is a RatingBar; the rating is read only when the positive button
 * is pressed, not while the stars change.
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import android.widget.RatingBar
import com.magnifier.camera.glass.flashlight.R

/** The rating dialog: a five-star RatingBar; its rate button hands the stars to onRate. */
class InfoDialog(context: Context, onRate: (Float) -> Unit) : AlertDialog(context) {
    val ratingBar = RatingBar(context).apply {
        numStars = 5
        // A step of 1 keeps ratings whole, so onRate receives 0.0 to 5.0 in steps of 1.0.
        stepSize = 1f
    }

    init {
        setTitle(context.getString(R.string.rate_app))
        setView(ratingBar)
        setButton(BUTTON_POSITIVE, context.getString(R.string.rate_app)) { _, _ -> onRate(ratingBar.rating) }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> }
    }
}
