/*
 * Takes the Boolean from SharedImageExistsCheck and, when the image is gone, broadcasts it as
 * removed and shows the no-image view with delete and share disabled.
 */
package app.preview

import android.view.View
import app.event.EventBus as MediaBus
import app.event.SelectedMediaState

class PermissionResultHandler(private val fragment: GalleryItemFragment) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        if (!(arg as Boolean)) {
            MediaBus.send(SelectedMediaState(fragment.sharedImage))
            fragment.binding.imgPreview.visibility = View.INVISIBLE
            fragment.binding.tvNoImage.visibility = View.VISIBLE
            fragment.binding.imgDelete.isClickable = false
            fragment.binding.imgShare.isClickable = false
        }
    }
}
