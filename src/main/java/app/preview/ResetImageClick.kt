/*
 * Click handler that clears CameraFragment's capturedBitmap, then calls bindPreview(true).
 */
package app.preview


class ResetImageClick(private val fragment: CameraFragment) : (Any?) -> Any {
    override fun invoke(view: Any?): Any {
        with(fragment) {
            capturedBitmap = null
            bindPreview(true)
        }

        return Unit
    }
}
