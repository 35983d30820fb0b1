// Stand-in for CameraX core's future utilities (not served).
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

object Futures {
    @JvmStatic fun a(future: ListenableFuture<Any?>, completer: CallbackToFutureAdapter.Completer<Any?>): Any? = "propagate"
}
