/*
 * Runs when a dialog closes and shows the interstitial/app-open flow unless a permission request
 * is still pending. Kind 0 expects a CameraFragment; any other kind expects a
 * PreviewImageFragment, whose storage-permission dialog is also dismissed.
 */
package app.preview

import android.content.DialogInterface
import app.base.BaseFragment

internal class DismissHandler(
    private val target: BaseFragment<*>,
    private val kind: Int,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> with(target as CameraFragment) { if (!pendingCameraPermission) show_interstitial_appOpen(this) }
            else -> with(target as PreviewImageFragment) {
                if (!permissionPending) {
                    dialogPermissonStorage.dismiss()
                    show_interstitial_appOpen(this)
                }
            }
        }
    }
}
