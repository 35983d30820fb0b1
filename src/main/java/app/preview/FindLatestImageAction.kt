/*
 * Lists the device's images through MediaStoreHelper and returns the first one, which
 * PreviewFragment.onResume passes on to LatestImageUpdate through executeAsync. As a side effect
 * it sets the fragment's imageFound flag, and LatestImageUpdate reads that flag afterwards.
 */
package app.preview

import app.media.MediaStoreHelper
import model.ImageItem
import functional.NoArgFunction
import java.io.File

class FindLatestImageAction(private val fragment: PreviewFragment) : NoArgFunction<Any> {
    // Returns the newest image and flags whether the saved file is still listed and present
    override fun invoke(): Any {
        val listImage = MediaStoreHelper.listImages(fragment.requireContext())
        // Cleared first so that a true left over from an earlier resume cannot survive a failed
        // match below.
        fragment.imageFound = false
        if (listImage.size > 0) {
            val imgItem: ImageItem = listImage[0]
            for (item in listImage) {
                val path = item.path
                if (path != null) {
                    val originalPath = fragment.originalPath
                    // The flag becomes true only when a listed path equals originalPath exactly
                    // and that file still exists. The item returned is still the first in the
                    // list.
                    if (originalPath != null && path == originalPath) {
                        if (File(fragment.originalPath!!).exists()) {
                            fragment.imageFound = true
                            return imgItem
                        }
                    }
                }
            }
            return imgItem
        }

        // An all-null ImageItem is returned when the list is empty, and LatestImageUpdate then
        // sees a null uri.
        return ImageItem(null, null, null, null)
    }
}
