/*
 * Handles two camera screen clicks, chosen by action. Action 0 decides from owner.controlsVisible
 * whether to hide the controls or show the buttons. Any other action writes the preference with
 * apply, so it reaches disk later, and then leaves either by popping by name or by closing only
 * owner.
 */
package app.preview

import android.view.View
import androidx.fragment.app.FragmentManager
import com.talvinia.app.App

/**
 * Action 0 toggles the preview controls. Any other action resets the stored "TUTORIAL" value and
 * leaves the camera screen.
 */
class CameraClickListener(
    val owner: CameraFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                if (owner.controlsVisible) owner.hideControls()
                else owner.showPreviewButtons()
            }
            else -> {
                // preferences!! throws NullPointerException when the prefs hold no preferences
                // object.
                App.Companion.getPrefs().preferences!!.edit().putInt("TUTORIAL", 0).apply()
                // With more than two back stack entries, it pops back to and including the
                // settings entry. Otherwise it closes only the owner.
                if (owner.requireActivity().supportFragmentManager.backStackEntryCount > 2) {
                    // A new SettingFragment is built only to read its logTag as the back stack
                    // name. With 3 entries this pops by name; with 2 or fewer, only owner is
                    // closed.
                    owner.requireActivity().supportFragmentManager.popBackStack(
                        SettingFragment().logTag,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                } else {
                    owner.closeFragment(owner)
                }
            }
        }
    }
}
