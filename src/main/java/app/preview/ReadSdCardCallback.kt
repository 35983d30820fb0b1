/*
 * Takes an ImageItem for CameraFragment and stores its path under PATH_IMAGE_LATEST, or null when
 * it has no uri. It then loads the uri into the album icon with Glide while the fragment is
 * attached. When the fragment is detached it posts the uri as a UriMediaState event instead. A
 * null uri restores the gallery icon.
 */
package app.preview

import android.util.Log
import app.event.EventBus
import app.event.UriMediaState
import model.ImageItem
import com.bumptech.glide.Glide
import com.magnifier.camera.glass.flashlight.R
import com.talvinia.app.App

class ReadSdCardCallback(private val fragment: CameraFragment) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // The cast throws if p1 is null or is not an ImageItem.
        val imgItem = p1 as ImageItem
        val uri = imgItem.uri
        if (uri != null) {
            Log.i(fragment.logTag, "readSdCard: image path not null")
            App.Companion.preferences().putString("PATH_IMAGE_LATEST", imgItem.path)
        } else {
            Log.i(fragment.logTag, "readSdCard: image path is null")
            App.Companion.preferences().putString("PATH_IMAGE_LATEST", null)
        }
        val tag = fragment.logTag
        if (uri != null) {
            Log.i(tag, "updateLatestImage: share image is not null")
            // Glide and the binding are used only while the fragment is attached; otherwise the
            // uri is handed on through EventBus.
            if (fragment.isAdded) {
                Log.i(tag, "updateLatestImage: is add true")
                with(fragment) {
                    // Padding is removed so the loaded image fills the icon view.
                    binding.icAlbum.setPadding(0, 0, 0, 0)
                    Glide.with(requireContext()).load(uri)
                        .into(binding.icAlbum)
                    Unit
                }
            } else {
                Log.i(tag, "updateLatestImage: is add false")
                EventBus.post(UriMediaState(uri))
            }
        } else {
            Log.i(tag, "updateLatestImage: share image is null")
            // This branch uses the binding without the isAdded check made for the non-null case.
            fragment.binding.icAlbum.setImageResource(R.drawable.ic_gallery2)
        }

        return Unit
    }

}
