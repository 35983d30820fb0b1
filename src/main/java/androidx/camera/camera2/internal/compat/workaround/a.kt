/*
 * One object that serves as a Mapper, a ReadyListener and an ActivityResultCallback, with target
 * cast to whatever type each use needs. onReady starts the legacy splash ad with a 2000 ms delay
 * and a 20000 ms timeout, not shown on load, and reports to the activity's LegacyAdCallback.
 * onActivityResult moves a PermissionFragment on only when the result is true.
 */
package androidx.camera.camera2.internal.compat.workaround

import ads.AdManager
import ads.ReadyListener
import androidx.activity.result.ActivityResultCallback
import app.preview.PermissionFragment
import callbacks.Mapper
import com.talvinia.app.ui.activity.LegacySplashActivity

/**
 * Shared callback; kind picks the job: 9 maps any value back to the captured target, 18 starts the
 * legacy splash ad once the ad state is ready, 21 handles the camera permission result.
 */
class a(private val target: Any?, private val kind: Int) : ActivityResultCallback<Boolean>, ReadyListener, Mapper<Any?, Any?> {

    override fun apply(obj: Any?): Any? = target

    // Same flow as the new splash's old path; every ad outcome lands in navigateToNextScreen.
    override fun onReady() {
        val activity = target as LegacySplashActivity
        AdManager.getInstance().loadAndShow(activity, 2000L, 20000L, false, activity.LegacyAdCallback())
    }

    // A granted permission leads on to MainActivity; a denial leaves the screen for another try.
    override fun onActivityResult(result: Boolean) {
        if (result) {
            (target as PermissionFragment).gotoMain()
        }
    }
}
