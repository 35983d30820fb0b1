/*
 * Starts the home fragment's camera permission request through requestCameraLauncher.
 */
package app.preview

import android.Manifest

internal class CameraPermissionRequester(
    private val homeFragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        homeFragment.requestCameraLauncher.launch(Manifest.permission.CAMERA)
    }
}
