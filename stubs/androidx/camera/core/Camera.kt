// Stand-in for CameraX's Camera (CameraX not served, no device): the simulated back camera. Its
// frame is a generated checker/gradient scene, centre-cropped by the zoom ratio and brightened by
// the exposure index and the torch, sent to the bound preview on every change.
package androidx.camera.core

import android.graphics.Bitmap
import kotlin.math.pow

/**
 * Here a concrete class that paints its own 320×240 frames and sends them to output on each
 * change; in CameraX, Camera is an interface backed by a device.
 */
class Camera internal constructor() {
    val cameraInfo = CameraInfo()
    val cameraControl = CameraControl(this)
    internal var output: ((Bitmap) -> Unit)? = null

    internal fun frame(): Bitmap {
        val zoom = cameraInfo.zoomState.value!!.zoomRatio
        val gain = 2f.pow(cameraInfo.exposureState.exposureCompensationIndex / 6f) *
            (if (cameraInfo.torchState.value == TorchState.ON) 1.25f else 1f)
        val pixels = IntArray(W * H)
        for (y in 0 until H) for (x in 0 until W) {
            val sx = W / 2 + (x - W / 2) / zoom
            val sy = H / 2 + (y - H / 2) / zoom
            val b = if (((sx / 20).toInt() + (sy / 20).toInt()) % 2 == 0) 200 else 60
            fun c(v: Float) = (v * gain).toInt().coerceIn(0, 255)
            pixels[y * W + x] = (0xFF shl 24) or (c(sx * 255 / W) shl 16) or (c(sy * 255 / H) shl 8) or c(b.toFloat())
        }
        return Bitmap.createBitmap(pixels, W, H, Bitmap.Config.ARGB_8888)
    }

    internal fun changed() {
        output?.invoke(frame())
    }

    internal fun reset() {
        cameraControl.enableTorch(false)
        cameraControl.setLinearZoom(0f)
        cameraControl.setExposureCompensationIndex(0)
    }

    private companion object {
        const val W = 320
        const val H = 240
    }
}
