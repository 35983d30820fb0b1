/*
 * Two click actions picked by kind: 6 marks the permission as requested and asks for the camera,
 * while any other kind leaves the saved-photo screen for the live camera.
 */
package com.facebook.login

import android.Manifest
import android.view.View
import app.event.EventBus
import app.event.ResumeCameraEvent
import app.preview.PermissionFragment
import app.preview.PreviewFragment
import app.state.PermissionRequestState

// Click dispatcher; kind 6 asks for the camera on the permission screen, 7 is the saved-photo
// screen's retake (back to the live camera).
class f_2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            6 -> {
                // Set before launching, so the flag is already true when the permission result or
                // the resume comes back.
                PermissionRequestState.requested = true
                (target as PermissionFragment).requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            else -> {
                val fragment = target as PreviewFragment
                // Posted before closing, so that on the main thread camera subscribers see the
                // event while the preview still exists.
                EventBus.post(ResumeCameraEvent())
                fragment.closeFragment(fragment)
            }
        }
    }
}
