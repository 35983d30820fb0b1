/*
 * Returns the first image from MediaStoreHelper whose file still exists on disk, for
 * CameraFragment. It returns an all-null ImageItem when there is none, and logs each item it
 * checks.
 */
package app.preview

import android.util.Log
import app.media.MediaStoreHelper
import model.ImageItem
import java.io.File

class QueryFirstImage(private val fragment: CameraFragment) : () -> Any {
    override fun invoke(): Any {
        val imgList = MediaStoreHelper.listImages(fragment.requireContext())
        val tag = fragment.logTag
        if (imgList.size > 0) {
            // First listed image whose file still exists
            for (item in imgList) {
                Log.i(tag, "queryImage: ${item.uri}")
                val path = item.path
                // A null path or a deleted file skips to the next item rather than ending the
                // search.
                if (path != null && File(path).exists()) {
                    Log.i(tag, "queryImage: ${item.uri}")
                    return item
                }
            }
        }
        // Reached both for an empty list and when no listed file exists, although the log text
        // describes only the first case.
        Log.i(tag, "queryImage: list path has size = 0")

        return ImageItem(null, null, null, null)
    }
}
