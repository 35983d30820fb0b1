// Stand-in for CameraX's ImageCapture (CameraX not served): a use case the code binds; the app
// captures from PreviewView.getBitmap, so no capture call is needed.
package androidx.camera.core

class ImageCapture private constructor() : UseCase() {
    class Builder {
        /**
         * The mode and ratio are ignored here, while CameraX sets up capture with them.
         */
        fun setCaptureMode(mode: Int) = this

        fun setTargetAspectRatio(ratio: Int) = this

        fun build() = ImageCapture()
    }

    companion object {
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
    }
}
