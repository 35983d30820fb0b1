// Stand-in for CameraX's internal image processor (CameraX not served).
package androidx.camera.core.processing

import androidx.camera.core.ImageProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter

class InternalImageProcessor {
    companion object {
        @JvmStatic fun b(request: ImageProcessor.Request?, p: InternalImageProcessor?, c: CallbackToFutureAdapter.Completer<Any?>): Any? = null
    }
}
