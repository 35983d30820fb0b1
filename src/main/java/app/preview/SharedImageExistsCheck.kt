/*
 * Returns true only if MediaStore lists an image whose file exists on disk and which equals the
 * fragment's sharedImage.
 */
package app.preview

import java.io.File
import app.media.MediaStoreHelper

class SharedImageExistsCheck(private val fragment: GalleryItemFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        val context = fragment.requireContext()
        val images = MediaStoreHelper.listImages(context)
        return images.size > 0 && images.any { image ->
            image.path?.let { File(it).exists() } == true && image == fragment.sharedImage
        }
    }
}
