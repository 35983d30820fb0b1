// Stand-in for CameraX's CameraSelector (CameraX not served): the simulated device has one back
// camera only.
package androidx.camera.core

class CameraSelector private constructor(internal val lensFacing: Int) {
    class Builder {
        private var lensFacing = LENS_FACING_BACK

        fun requireLensFacing(lensFacing: Int) = apply { this.lensFacing = lensFacing }

        fun build() = CameraSelector(lensFacing)
    }

    companion object {
        /**
         * Only the back lens is defined here, while CameraX also defines LENS_FACING_FRONT.
         */
        const val LENS_FACING_BACK = 1
    }
}
