/*
 * Click handler for saving on CameraFragment. It checks the storage permission that fits the
 * Android version and calls saveImageToExternal only when that permission is already granted.
 * Otherwise it launches requestSaveStorageLauncher with the same permission. On API 33 and later
 * that permission is READ_MEDIA_IMAGES, and below it is WRITE_EXTERNAL_STORAGE.
 */
package app.preview

import android.Manifest
import android.os.Build
import app.util.PermissionUtils

class SaveButtonClick(private val fragment: CameraFragment) : (Any?) -> Any {
    override fun invoke(view: Any?): Any {
        with(fragment) {
            val ok = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                PermissionUtils.hasPermissions(requireContext(), arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
            else
                PermissionUtils.hasPermissions(requireContext(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))

            // The permission launched here is the same one checked above, so the check and the
            // request stay paired for each version.
            if (!ok) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    requestSaveStorageLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                else
                    requestSaveStorageLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                saveImageToExternal()
            }
            Unit
        }

        return Unit
    }
}
