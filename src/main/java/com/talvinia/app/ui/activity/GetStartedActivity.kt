/*
 * Hosts GetStartedFragment as the first-run screen and starts it as the root of a fresh task.
 * onResume and onStop share AppOpenState.isResumeSuspended with MainActivity and toggle
 * AppOpenManager.d().n from it.
 */
package com.talvinia.app.ui.activity

import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ads.callback.AppOpenState
import app.base.BaseBindingActivity
import app.binding.ConstraintLayoutBinding
import com.ads.control.admob.AppOpenManager
import com.magnifier.camera.glass.flashlight.R
import app.preview.GetStartedFragment

class GetStartedActivity : BaseBindingActivity() {

    val fragment = GetStartedFragment()

    override fun setupViews() {
        val openFromMain = intent.getBooleanExtra("OPEN_FROM_MAIN", false)
        // When the upper-case extra "OPEN_FROM_MAIN" is true, no fragment is added and the screen
        // shows only the inflated layout.
        if (!openFromMain) {
            addFragment(
                fragment,
                android.R.id.content,
                true,
                null
            )
        }
    }

    override fun createBinding(): ViewBinding {
        // The layout is inflated with no parent, and its root must be a ConstraintLayout or the
        // cast below throws.
        val view = layoutInflater.inflate(R.layout.activity_getstarted, null, false)
            ?: throw NullPointerException("rootView")
        return ConstraintLayoutBinding(view as ConstraintLayout)
    }

    object GetStartedLauncher {
        fun start(context: Context) {
            val intent = Intent(context, GetStartedActivity::class.java).apply {
                // CLEAR_TASK only works together with NEW_TASK, and the pair makes this activity
                // the only one in a new task, so Back does not return to the caller.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared here and n is set to true. onStop then sees the flag as false and
        // leaves n alone. It sets n to false only if the flag was raised again after this resume.
        if (AppOpenState.isResumeSuspended) {
            AppOpenState.isResumeSuspended = false
            AppOpenManager.d().n = true
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        if (AppOpenState.isResumeSuspended) {
            AppOpenManager.d().n = false
        }
    }
}
