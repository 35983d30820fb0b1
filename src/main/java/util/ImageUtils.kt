/*
 * Zooms a bitmap by cropping its centre and scaling the crop back up, and holds a shared rotation
 * value.
 */
package util

import android.graphics.Bitmap

object ImageUtils {
    /** Total rotation of the shown image, 0, 90, 180 or 270. */
    var rotationDegrees = 0F

    /** The centre 1/zoom of the frame, scaled back to the frame's size, as the scaled preview shows it. */
    fun applyZoom(bitmap: Bitmap, zoom: Float): Bitmap {
        if (zoom <= 1f) return bitmap
        val w = (bitmap.width / zoom).toInt().coerceAtLeast(1)
        val h = (bitmap.height / zoom).toInt().coerceAtLeast(1)
        // Example: a 1000x800 bitmap at zoom 2 gives a 500x400 crop from (250, 200), scaled back
        // to 1000x800; coerceAtLeast(1) keeps a very large zoom from asking for a zero-size crop.
        val crop = Bitmap.createBitmap(bitmap, (bitmap.width - w) / 2, (bitmap.height - h) / 2, w, h)
        return Bitmap.createScaledBitmap(crop, bitmap.width, bitmap.height, true)
    }
}
