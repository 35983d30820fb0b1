// Stand-in for CameraX's CameraX (CameraX not served): only named as a type by ResultDispatcher.
package androidx.camera.core

class CameraX
