// Stand-in for CameraX's CameraControl (CameraX not served): sets the simulated camera's torch,
// linear zoom and exposure index (values out of range are refused, state unchanged) and redraws
// its frame.
package androidx.camera.core

class CameraControl internal constructor(private val camera: Camera) {
    fun enableTorch(torch: Boolean) {
        camera.cameraInfo.torch.update(if (torch) 1 else 0)
        camera.changed()
    }

    fun setLinearZoom(linearZoom: Float) {
        // Out-of-range values return silently here, while CameraX fails the returned future with
        // an IllegalArgumentException.
        if (linearZoom !in 0f..1f) return
        camera.cameraInfo.zoom.update(ZoomState(1f + linearZoom * (CameraInfo.MAX_ZOOM - 1f), linearZoom))
        camera.changed()
    }

    fun setExposureCompensationIndex(index: Int) {
        val state = camera.cameraInfo.exposureState
        if (index !in state.exposureCompensationRange.lower..state.exposureCompensationRange.upper) return
        state.exposureCompensationIndex = index
        camera.changed()
    }
}
