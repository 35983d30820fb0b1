// Stand-in for CameraX core's future utilities (not served).
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter

object Futures {
    @JvmStatic fun a(future: futures.PendingResult<Any?>, completer: CallbackToFutureAdapter.Completer<Any?>): Any? = "propagate"
}
