// Stand-in for CameraX's CameraInfo, ExposureState, TorchState and ZoomState (CameraX not served): the
// simulated camera's torch, zoom and exposure state, reading back what was set.
package androidx.camera.core

import android.os.Looper
import android.util.Range
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class CameraInfo internal constructor() {
    internal val torch = MutableLiveData(0)
    internal val zoom = MutableLiveData(ZoomState(1f, 0f))
    val torchState: LiveData<Int> get() = torch
    val zoomState: LiveData<ZoomState> get() = zoom
    val exposureState = ExposureState()
    val cameraState: LiveData<Any> = MutableLiveData()

    internal companion object {
        const val MAX_ZOOM = 4f
    }
}

class ExposureState internal constructor() {
    /**
     * The range and the support flag below are fixed here, while CameraX reads both from the
     * device's camera.
     */
    val exposureCompensationRange: Range<Int> = Range(-12, 12)
    val isExposureCompensationSupported = true
    var exposureCompensationIndex = 0
        internal set
}

object TorchState { const val ON = 1 }

class ZoomState(val zoomRatio: Float, val linearZoom: Float)

internal fun <T> MutableLiveData<T>.update(v: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) value = v else postValue(v)
}
