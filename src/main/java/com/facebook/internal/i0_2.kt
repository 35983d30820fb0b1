/*
 * Runs one click action picked by kind. Kind 1 finishes the language choice and kind 3 toggles the
 * flash; any other kind has a PreviewFragment open a new GalleryFragment in the activity content.
 * target must be the type its kind expects.
 */
package com.facebook.internal

import android.view.View
import app.preview.CameraFragment
import app.preview.GalleryFragment
import app.preview.PreviewFragment
import com.talvinia.app.ui.activity.LanguageActivity

// Click dispatcher; kind 1 is the language screen's done action, 3 the camera's flash toggle,
// 6 the saved-photo screen's album button.
class i0_2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> (target as LanguageActivity).onLanguageDone()
            3 -> (target as CameraFragment).toggleFlash()
            else -> (target as PreviewFragment).addFragment(GalleryFragment(), android.R.id.content)
        }
    }
}
