/*
 * Renders each MediaState into the preview fragment's album thumbnail and panels. File and URI
 * states clear the thumbnail padding and load the image with Glide, and the empty state shows a
 * gallery icon. A selected state whose path equals the fragment's originalPath hides the progress
 * bar and shows the empty panel.
 */
package app.preview

import android.util.Log
import android.view.View
import app.event.EmptyMediaState
import app.event.FileMediaState
import app.event.MediaState
import app.event.SelectedMediaState
import app.event.UriMediaState
import com.bumptech.glide.Glide
import com.magnifier.camera.glass.flashlight.R

class MediaStateHandler(private val previewFragment: PreviewFragment) : (MediaState) -> Unit {
    override fun invoke(state: MediaState) {
        when (state) {
            is FileMediaState -> {
                 previewFragment.binding.imgAlbum.setPadding(0,0 ,0,0)
                // A FileMediaState with a null file still clears the padding but loads nothing.
                state.file?.let {
                    Log.i(previewFragment.logTag, "handlerEven: file = ${it.path}")
                    Glide.with(previewFragment.requireContext()).load(it.path).into(previewFragment.binding.imgAlbum)


                }
            }

            is UriMediaState -> {
                Log.i(previewFragment.logTag, "handlerEven: ${state.uri}")
                previewFragment.binding.imgAlbum.setPadding(0,0 ,0,0)
                Glide.with(previewFragment.requireContext()).load(state.uri).into(previewFragment.binding.imgAlbum)
            }

            is EmptyMediaState -> {
                // Padding is left unchanged here, unlike the file and URI branches.
                previewFragment.binding.imgAlbum.setImageResource(R.drawable.ic_gallery2)
            }

            is SelectedMediaState -> {
                // Any other selected path changes nothing.
                if (state.media.path == previewFragment.originalPath) {
                    previewFragment.binding.progressBar.visibility = View.INVISIBLE
                    previewFragment.binding.emptyPanel.visibility = View.VISIBLE
                }
             }
        }
    }
}
