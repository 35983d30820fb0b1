/*
 * Deletes the gallery item's image through MediaStoreHelper and passes the fragment's intent
 * sender launcher either way. Below R (API 30) this class reacts to the result itself; from R on
 * it only starts the delete.
 */
package app.preview

import android.os.Build
import android.widget.Toast
import com.magnifier.camera.glass.flashlight.R
import app.event.EventBus as MediaBus
import app.event.SelectedMediaState
import app.media.MediaStoreHelper

/**
 * Used as a no-argument function; requireContext throws if the fragment is detached when it runs.
 */
class DeleteImageAction(private val fragment: GalleryItemFragment) : () -> Unit {
    override fun invoke() {
        val android11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        // From R on, the result of deletePhoto is unused and nothing else follows here. The uri
        // must not be null.
        if (android11) {
            MediaStoreHelper.deletePhoto(fragment.requireContext(), fragment.sharedImage.uri!!, fragment.intentSenderLauncher)
        }
        else {
            fragment.sharedImage.uri?.let { uri ->
                val deleted =  MediaStoreHelper.deletePhoto(fragment.requireContext(), uri, fragment.intentSenderLauncher)
                // Below R, only a successful delete shows the toast, tells the gallery to drop the
                // item and closes the preview. A null uri does nothing.
                if (deleted) {
                    Toast.makeText(fragment.requireContext(), R.string.delete_file_success, Toast.LENGTH_SHORT).show()
                    // When invoke runs on the main thread, subscribers handle this event before
                    // finishScreen runs.
                    MediaBus.send(SelectedMediaState(fragment.sharedImage))
                    fragment.finishScreen()
                }
            }
        }
    }

}
