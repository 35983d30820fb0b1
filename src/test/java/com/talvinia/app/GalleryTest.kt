/*
 * Robolectric tests of the gallery grid and the single-image screen. open hosts them in a bare
 * FragmentActivity, adding GalleryFragment to the content view and the back stack. Images.save
 * seeds MediaStore, and Images.waitFor polls until loading catches up. The second test walks
 * through the empty grid, then a denial, the settings rationale and a grant on return.
 */
package com.talvinia.app

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.FragmentActivity
import app.preview.GalleryFragment
import app.preview.GalleryItemFragment
import dialog.ExitDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Gallery grid and gallery item: open, rotate, share, delete, no-image state, permission. */
@RunWith(AppTestRunner::class)
class GalleryTest {
    private lateinit var ctl: ActivityController<FragmentActivity>
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() = Host.start()

    private fun open(): GalleryFragment {
        ctl = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val gallery = GalleryFragment()
        ctl.get().supportFragmentManager.beginTransaction().add(android.R.id.content, gallery).addToBackStack(null).commit()
        ShadowLooper.idleMainLooper()
        return gallery
    }

    @Test fun gridOpensAnImageThatRotatesSharesAndDeletes() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // a is saved before b, and the adapter must list newer before older.
        val (_, older) = Images.save("a.jpg", 1)
        val (newUri, newer) = Images.save("b.jpg", 2)
        val gallery = open()
        assertTrue(Images.waitFor { gallery.adapter!!.items.size == 2 })
        assertEquals(listOf(newer, older), gallery.adapter!!.items.map { it.path })
        // RecyclerView makes no view holders until it is measured and laid out, so it gets a
        // 320x480 layout before position 0 is clicked.
        gallery.binding.recyclerView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY))
            layout(0, 0, 320, 480)
        }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val item = ctl.get().supportFragmentManager.fragments.last() as GalleryItemFragment
        val b = item.binding
        b.imgFlip.performClick()
        assertEquals(90f, b.imgPreview.rotation)
        // Share goes out as a chooser wrapping an intent whose stream uri uses the app's
        // FileProvider authority rather than a file path.
        b.imgShare.performClick()
        val chooser = shadowOf(ctl.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.magnifier.camera.glass.flashlight.fileprovider", stream.authority)
        // Delete asks for confirmation first; confirming starts a system delete request, seen as a
        // recorded request code rather than an immediate removal.
        b.imgDelete.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(Images.deleteRequestCode(ctl.get()))
        // The user consents: the system deletes the image while the app is in the background.
        ctl.pause().stop()
        app.contentResolver.delete(newUri, null, null)
        // Coming back through restart, start and resume must make the grid reload from MediaStore
        // with no other trigger.
        ctl.restart().start().resume()
        assertTrue(Images.waitFor { gallery.adapter!!.items.map { it.path } == listOf(older) })
        // b belongs to the item screen, which now shows its no-image text for the deleted picture.
        assertEquals(View.VISIBLE, b.tvNoImage.visibility)
    }

    @Test fun emptyStateAndDeniedPermission() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val empty = open()
        // With the permission granted but no images, loading ends with the header bar shown.
        assertTrue(Images.waitFor { empty.binding.headerBar.visibility == View.VISIBLE })
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val denied = open()
        // The second gallery, now denied, must request exactly the one media permission.
        val request = shadowOf(ctl.get()).lastRequestedPermission
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions.single())
        // No system dialog answers in tests, so the denial is delivered through
        // activityResultRegistry in the RequestMultiplePermissions result format.
        ctl.get().activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent()
            .putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, request.requestedPermissions)
            .putExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
        ShadowLooper.idleMainLooper()
        // A denied result leads to the ExitDialog rationale being shown.
        val dialog = ShadowDialog.getLatestDialog() as ExitDialog
        assertTrue(dialog.isShowing)
        // Go to settings closes the rationale; granted there, the gallery loads on return.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // After the grant in settings, cycling the lifecycle must load the gallery on resume
        // without bringing the rationale back.
        ctl.pause().stop().restart().start().resume()
        assertTrue(Images.waitFor { denied.binding.headerBar.visibility == View.VISIBLE })
        assertFalse(dialog.isShowing)
    }
}
