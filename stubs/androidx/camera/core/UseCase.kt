// Stand-in for CameraX's UseCase (CameraX not served): base of Preview, ImageCapture and
// ImageAnalysis; knows the simulated camera it is bound to.
package androidx.camera.core

abstract class UseCase {
    internal var camera: Camera? = null

    internal open fun attach(camera: Camera?) {
        this.camera = camera
    }
}
