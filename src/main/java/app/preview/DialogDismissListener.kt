/*
 * When a dialog is dismissed, closes the gallery fragment unless a permission request is still
 * pending.
 */
package app.preview

import android.content.DialogInterface

class DialogDismissListener(private val fragment: GalleryFragment) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {

        if (!fragment.permissionPending) {
            fragment.closeFragment(fragment)
        }
    }

}
