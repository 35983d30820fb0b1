package app.preview

import android.view.View
import functional.UnaryFunction
import kotlin.jvm.internal.Lambda

class ResetImageClick(private val fragment: CameraFragment) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val view = p1 as View
        with(fragment) {
            // Drops the captured bitmap, then rebinds the preview with true.
            capturedBitmap = null
            bindPreview(true)
        }

        return Unit
    }
}
