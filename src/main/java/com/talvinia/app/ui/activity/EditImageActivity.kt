/*
 * A binding activity whose only job is to place one preview fragment into the window content.
 */
package com.talvinia.app.ui.activity

import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingActivity
import app.base.BaseFragment
import app.media.MediaStoreHelper
import app.preview.PreviewImageFragment

/**
 * Shows the photo picked on the home screen ("KEY_IMAGE_URI") in PreviewImageFragment, which gets
 * its file path under "bitmap". Closing that screen closes this activity.
 */
class EditImageActivity : BaseBindingActivity() {
    override fun createBinding(): ViewBinding {
        val root = FrameLayout(this)
        // The binding's root is a bare FrameLayout; the fragment goes into android.R.id.content,
        // not into this root.
        return ViewBinding { root }
    }

    override fun setupViews() {
        // If the content view already holds a fragment, such as one restored after recreation,
        // setup is done and a second copy is never added.
        if (supportFragmentManager.findFragmentById(android.R.id.content) != null) return
        // With no Uri extra, the activity finishes at once and shows nothing.
        val uri = intent.getParcelableExtra<Uri>("KEY_IMAGE_URI") ?: return finish()
        val args = Bundle()
        args.putString("bitmap", MediaStoreHelper.getFilePath(this, uri))
        addFragment(BaseFragment.newInstance(PreviewImageFragment::class.java, args), android.R.id.content, true, null)
    }
}
