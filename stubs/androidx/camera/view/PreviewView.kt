// Stand-in for CameraX's PreviewView (CameraX not served): a FrameLayout that shows the frames of
// the simulated camera bound to the Preview it serves; getBitmap returns the last frame shown.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.Preview

/**
 * Only the two-argument constructor exists here, while CameraX's PreviewView can also be built
 * from a Context alone.
 */
class PreviewView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var frame: Bitmap? = null

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    val surfaceProvider = Preview.SurfaceProvider { request ->
        request.camera.output = ::show
        show(request.camera.frame())
    }

    private fun show(bitmap: Bitmap) {
        frame = bitmap
        image.setImageBitmap(bitmap)
    }

    fun getBitmap(): Bitmap? = frame?.copy(Bitmap.Config.ARGB_8888, true)
}
