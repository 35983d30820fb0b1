package app.preview

import android.Manifest

/**
 * Starts the camera permission request through the fragment's requestCameraLauncher.
 */
internal class CameraPermissionRequester(
    private val activity: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        activity.requestCameraLauncher.launch(Manifest.permission.CAMERA)
    }
}
