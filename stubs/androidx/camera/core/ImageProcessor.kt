// Stand-in for CameraX's ImageProcessor (CameraX not served): only its Request type is named.
package androidx.camera.core

interface ImageProcessor {
    interface Request
}
