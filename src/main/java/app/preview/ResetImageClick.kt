package app.preview

import kotlin.jvm.internal.Lambda

class ResetImageClick(private val fragment: CameraFragment) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(view: Any?): Any {
        with(fragment) {
            // Drops the captured bitmap, then rebinds the preview with true.
            capturedBitmap = null
            bindPreview(true)
        }

        return Unit
    }
}
