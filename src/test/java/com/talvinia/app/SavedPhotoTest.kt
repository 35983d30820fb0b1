/*
 * Hosts CameraFragment in a bare FragmentActivity, takes a picture, presses Save and waits for
 * PreviewFragment to appear. The tests then check the shown photo, the album and retake buttons,
 * and the check on resume that shows "no image" once the saved file is deleted. Camera and storage
 * permissions are granted up front so that capture and save run straight through.
 */
package com.talvinia.app

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.CameraBinding
import app.preview.CameraFragment
import app.preview.GalleryFragment
import app.preview.PreviewFragment
import com.magnifier.camera.glass.flashlight.R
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Saved photo screen: after capture and save it shows the photo; album, retake, and the resume re-check. */
@RunWith(AppTestRunner::class)
class SavedPhotoTest {
    private lateinit var ctl: ActivityController<FragmentActivity>
    private lateinit var camera: CameraFragment
    /**
     * A getter, so each read sees the manager's current list.
     */
    private val fragments get() = ctl.get().supportFragmentManager.fragments

    @Before fun setUp() {
        Host.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun captureAndSave(): PreviewFragment {
        ctl = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        camera = CameraFragment()
        // commitNow adds the fragment synchronously.
        ctl.get().supportFragmentManager.beginTransaction().add(android.R.id.content, camera).commitNow()
        ShadowLooper.idleMainLooper()
        val b = camera.binding as CameraBinding
        b.ctnTakePicture.performClick()
        ShadowLooper.idleMainLooper()
        // Waits 1.1 s of real time, which idling the looper does not pass, before Save is pressed.
        Thread.sleep(1100)
        b.buttonSave.performClick()
        assertTrue(Images.waitFor { fragments.any { it is PreviewFragment } })
        // Takes the last added fragment as the preview.
        return fragments.last() as PreviewFragment
    }

    @Test fun showsTheSavedPhotoThenAlbumAndRetake() {
        val preview = captureAndSave()
        val b = preview.binding
        assertNotNull(b.imgPreview.drawable)
        assertEquals(View.GONE, b.buttonSave.visibility)
        assertTrue(ShadowToast.showedToast(ctl.get().getString(R.string.save_sucess)))
        b.imgAlbum.performClick()
        // The album opens a GalleryFragment whose first item must be the file just saved.
        assertTrue(Images.waitFor { (fragments.last() as? GalleryFragment)?.adapter?.items?.firstOrNull()?.path == preview.originalPath })
        (fragments.last() as GalleryFragment).binding.emptyIcon.performClick()
        ShadowLooper.idleMainLooper()
        b.tvRetake.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(fragments.any { it is PreviewFragment })
        // Retake removes the preview and clears the camera's previewPending.
        assertFalse(camera.previewPending)
    }

    @Test fun resumeShowsNoImageOnlyOnceTheSavedFileIsGone() {
        val preview = captureAndSave()
        val b = preview.binding
        // waitFor { false } always runs all 100 rounds, a fixed wait of about 2 s, before the
        // image is checked.
        ctl.pause().resume()
        Images.waitFor { false }
        assertEquals(View.VISIBLE, b.imgPreview.visibility)
        File(preview.originalPath!!).delete()
        ctl.pause().resume()
        assertTrue(Images.waitFor { b.tvNoImage.visibility == View.VISIBLE })
        // The image is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, b.imgPreview.visibility)
    }
}
