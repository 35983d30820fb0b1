/*
 * An AlertDialog configured entirely in its constructor: a message chosen by forSaving and two
 * buttons.
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import com.magnifier.camera.glass.flashlight.R

/**
 * The permission rationale: says that a permission is needed (with forSaving, the storage one for
 * saving the photo); its action button runs action (the callers open the app settings).
 */
class ExitDialog(context: Context, forSaving: Boolean, action: () -> Unit) : AlertDialog(context) {
    init {
        setMessage(context.getString(if (forSaving) R.string.storage_permission_needed else R.string.permission_needed))
        setButton(BUTTON_POSITIVE, context.getString(R.string.go_to_settings)) { _, _ -> action() }
        // Cancel has an empty handler; AlertDialog dismisses itself after either button, so both
        // close the dialog.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> }
    }
}
