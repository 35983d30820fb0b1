/*
 * Applies the ImageItem from FindLatestImageAction to the preview screen. It stores the item's
 * path under PATH_IMAGE_LATEST, or null when the item has no uri. It then either posts the uri as
 * a UriMediaState event or shows the gallery icon, and it swaps the preview for the no-image text
 * when imageFound is false.
 */
package app.preview

import android.util.Log
import android.view.View
import app.event.EventBus
import app.event.UriMediaState
import model.ImageItem
import com.magnifier.camera.glass.flashlight.R
import com.talvinia.app.App

class LatestImageUpdate(private val fragment: PreviewFragment) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // The cast throws if p1 is null or is not an ImageItem.
        val imageItem = p1 as ImageItem
        val uri = imageItem.uri
        if (uri != null) {
            App.Companion.preferences().putString("PATH_IMAGE_LATEST", imageItem.path)
        } else {
            App.Companion.preferences().putString("PATH_IMAGE_LATEST", null)
        }

        if (uri != null) {
            EventBus.post(UriMediaState(uri))
        } else {
            Log.i(fragment.logTag, "updateLatestImage: content uri is null")
            fragment.binding.imgAlbum.setImageResource(R.drawable.ic_gallery2)
        }

        // FindLatestImageAction sets imageFound before this callback runs, so the flag reflects
        // the match it just tried.
        if (!fragment.imageFound) {
            fragment.binding.imgPreview.visibility = View.INVISIBLE
            fragment.binding.tvNoImage.visibility = View.VISIBLE
        }

        return Unit
    }
}
