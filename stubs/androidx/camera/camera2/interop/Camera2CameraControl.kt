// Stand-in for CameraX camera2-interop internals (not served): the members the dispatchers call.
package androidx.camera.camera2.interop

import androidx.camera.core.impl.Config
import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * Built here with no arguments, unlike the CameraX class, whose instances come from
 * Camera2CameraControl.from(cameraControl).
 */
class Camera2CameraControl {
    companion object {
        @JvmStatic fun a(c: Camera2CameraControl, completer: CallbackToFutureAdapter.Completer<*>) {}
        @JvmStatic fun c(c: Camera2CameraControl, completer: CallbackToFutureAdapter.Completer<Void>) {}
        @JvmStatic fun h(c: Camera2CameraControl, completer: CallbackToFutureAdapter.Completer<Void>): Any? = "setCaptureRequestOptions"
    }
}

class CaptureRequestOptions {
    class Builder {
        companion object { @JvmStatic fun a(b: Builder?, config: Config?, option: Config.Option<*>) = true }
    }
}

class e_2 { fun c(bytes: ByteArray) {} }

class f_2(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() { (first as Runnable?)?.run() }
}
