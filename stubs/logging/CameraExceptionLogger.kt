// Stand-in for the camera sample's exception logger (not served).
package logging

object CameraExceptionLogger { @JvmStatic fun log(e: Exception) { android.util.Log.e("Camera", "camera access", e) } }
