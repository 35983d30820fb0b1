// Stand-in for CameraX's Preview (CameraX not served): while bound, it requests a surface from its
// SurfaceProvider (PreviewView), which then shows the simulated camera's frames.
package androidx.camera.core

class Preview private constructor() : UseCase() {
    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    private var surfaceProvider: SurfaceProvider? = null

    /**
     * A null provider leaves the camera's output as it was, while in CameraX a null provider stops
     * the preview.
     */
    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
        request()
    }

    override fun attach(camera: Camera?) {
        this.camera?.output = null
        super.attach(camera)
        request()
    }

    private fun request() {
        camera?.let { surfaceProvider?.onSurfaceRequested(SurfaceRequest(it)) }
    }

    class Builder {
        fun setTargetAspectRatio(ratio: Int) = this

        fun build() = Preview()
    }
}
