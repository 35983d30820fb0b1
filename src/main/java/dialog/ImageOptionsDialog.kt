/*
 * A confirmation AlertDialog set up in its constructor; both buttons close it, and only the
 * positive one calls back.
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import com.magnifier.camera.glass.flashlight.R

/** Asks to confirm deleting the image; the delete button runs onDelete. */
class ImageOptionsDialog(context: Context, onDelete: () -> Unit) : AlertDialog(context) {
    init {
        setMessage(context.getString(R.string.delete_image_question))
        setButton(BUTTON_POSITIVE, context.getString(R.string.delete)) { _, _ -> onDelete() }
        // Cancel runs nothing, so onDelete is reached only through the delete button.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> }
    }
}
