// Stand-in for CameraX's SurfaceRequest (CameraX not served): hands the bound simulated camera to
// the preview's SurfaceProvider, which then receives the camera's frames.
package androidx.camera.core

class SurfaceRequest internal constructor(internal val camera: Camera)
