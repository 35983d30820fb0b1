/*
 * Robolectric tests of the camera magnifier screen opened from home, plus its tutorial and its
 * no-permission state. openCamera grants the given permissions, starts MainActivity, taps the
 * camera entry on the home screen and returns the fragment on top. b and zoom read that fragment's
 * binding and the camera's linear zoom. Each action is followed by idling the main looper so
 * posted work lands before the assertions.
 */
package com.talvinia.app

import android.Manifest
import android.provider.MediaStore
import android.view.View
import app.binding.CameraBinding
import app.preview.CameraFragment
import app.preview.GalleryFragment
import app.preview.PreviewFragment
import app.preview.icAlbum
import app.storage.StoragePaths
import com.magnifier.camera.glass.flashlight.R
import com.magnifier.camera.glass.flashlight.databinding.FragmentHomeBinding
import com.talvinia.app.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Camera magnifier on the stand-in camera, opened from the home screen. */
@RunWith(AppTestRunner::class)
class CameraTest {
    private lateinit var activity: MainActivity
    private val fragments get() = activity.supportFragmentManager.fragments

    @Before fun setUp() = Host.start()

    private fun openCamera(vararg granted: String): CameraFragment {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*granted)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        (fragments.first().let { (it as app.base.BaseFragment<*>).binding } as FragmentHomeBinding).lnMagnifyingCamera.performClick()
        ShadowLooper.idleMainLooper()
        return fragments.last() as CameraFragment
    }

    private fun CameraFragment.b() = binding as CameraBinding
    /**
     * linearZoom runs from 0 to 1; the !! checks fail the test if no camera is bound or no zoom
     * state is known yet.
     */
    private fun CameraFragment.zoom() = camera!!.cameraInfo.zoomState.value!!.linearZoom

    @Test fun magnifiesCapturesSavesAndOpensTheAlbum() {
        // An image exists before the screen opens, so the album icon has something to show.
        Images.save("earlier.jpg", 1)
        val camera = openCamera(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val b = camera.b()
        assertTrue(Images.waitFor { b.icAlbum.drawable is android.graphics.drawable.BitmapDrawable })
        // The frame is grabbed before zooming: progress 20 maps to linear zoom 0.5, and the
        // preview must then differ from this frame, which proves the zoom reaches the picture.
        val frame = b.cameraPreview.getBitmap()!!
        b.seekbarZoom.progress = 20
        assertEquals(0.5f, camera.zoom(), 0.001f)
        assertFalse(frame.sameAs(b.cameraPreview.getBitmap()))
        b.seekbarBrightNess.progress = 18
        // The index is read back from the camera, so this checks that the bar's value reached the
        // camera and not just the bar.
        assertEquals(6, camera.camera!!.cameraInfo.exposureState.exposureCompensationIndex)
        // Flash toggles: the first tap turns the torch on (state 1) with the lit icon, and the
        // second turns it off (0) with the disabled icon; createdFromResId names the drawable
        // resource that was set.
        b.ctnFlash.performClick()
        assertEquals(1, camera.camera!!.cameraInfo.torchState.value)
        assertEquals(R.drawable.ic_flash, shadowOf(b.ivFlash.drawable).createdFromResId)
        b.ctnFlash.performClick()
        assertEquals(0, camera.camera!!.cameraInfo.torchState.value)
        assertEquals(R.drawable.ic_flash_disable, shadowOf(b.ivFlash.drawable).createdFromResId)
        b.ctnHide.performClick()
        assertEquals(View.INVISIBLE, b.seekbarZoom.visibility)
        b.ctnHide.performClick()
        assertEquals(View.VISIBLE, b.seekbarZoom.visibility)
        // Capture leaves the screen pending a preview, with the shot view shown; retake clears the
        // pending state.
        b.ctnTakePicture.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(camera.previewPending)
        assertEquals(View.VISIBLE, b.flShowView.visibility)
        b.tvRetake.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(camera.previewPending)
        b.ctnTakePicture.performClick()
        ShadowLooper.idleMainLooper()
        // A real wait of just over a second before Save, since looper idling does not advance
        // wall-clock time.
        Thread.sleep(1100)
        b.buttonSave.performClick()
        assertTrue(Images.waitFor { fragments.last() is PreviewFragment })
        val saved = (fragments.last() as PreviewFragment).originalPath
        // The newest MediaStore row by DATE_ADDED must be the saved file, typed image/jpeg and
        // stored under the app's relative path.
        RuntimeEnvironment.getApplication().contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.RELATIVE_PATH), null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(saved, it.getString(0))
            assertEquals("image/jpeg", it.getString(1))
            assertTrue(it.getString(2).startsWith(StoragePaths.relativePath))
        }
        // getPrefs returns the App instance, so this reads the same app_prefs file the app writes
        // to.
        assertEquals(saved, App.getPrefs().getString("PATH_IMAGE_LATEST", null))
        activity.supportFragmentManager.popBackStackImmediate()
        Thread.sleep(1100)
        b.topBar.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(fragments.last() is GalleryFragment)
        b.ctnBack.performClick()
    }

    @Test fun zoomBarTurnsToViewScalePastTheThresholdAndExposureStaysInRange() {
        val camera = openCamera(Manifest.permission.CAMERA)
        val b = camera.b()
        // Mapping worked from these values: linear zoom is progress / 40 up to 40. Beyond that,
        // zoom stays at 1 and the preview view is scaled by progress / 40 instead, so 60 gives
        // scale 1.5. Going back to 10 gives zoom 0.25 with the scale back at 1.
        b.seekbarZoom.progress = 40
        assertEquals(1f, camera.zoom(), 0.001f)
        assertEquals(1f, b.cameraPreview.scaleX, 0.001f)
        b.seekbarZoom.progress = 60
        assertEquals(1f, camera.zoom(), 0.001f)
        assertEquals(1.5f, b.cameraPreview.scaleX, 0.001f)
        b.seekbarZoom.progress = 10
        assertEquals(0.25f, camera.zoom(), 0.001f)
        assertEquals(1f, b.cameraPreview.scaleX, 0.001f)
        val range = camera.camera!!.cameraInfo.exposureState.exposureCompensationRange
        // Both ends of the brightness bar must land exactly on the ends of the camera's exposure
        // compensation range.
        b.seekbarBrightNess.progress = 0
        assertEquals(range.lower, camera.camera!!.cameraInfo.exposureState.exposureCompensationIndex)
        b.seekbarBrightNess.progress = b.seekbarBrightNess.max
        assertEquals(range.upper, camera.camera!!.cameraInfo.exposureState.exposureCompensationIndex)
    }

    @Test fun tutorialStepsGoOnAndBackAndFinishLeavesTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Set up by hand because here the tutorial entry, not the camera entry, opens the camera
        // fragment.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        (fragments.first().let { (it as app.base.BaseFragment<*>).binding } as FragmentHomeBinding).lnTutorial.performClick()
        ShadowLooper.idleMainLooper()
        val tutorial = (fragments.last() as CameraFragment).b().tutorial.tutorialView
        // step fails on a missing step view; tap clicks a control inside one step and idles the
        // looper so the switch lands.
        fun step(n: Int) = tutorial.stepViews[n]!!
        fun tap(n: Int, id: Int) = step(n).findViewById<View>(id).performClick().also { ShadowLooper.idleMainLooper() }
        assertEquals(View.VISIBLE, tutorial.visibility)
        assertEquals(View.VISIBLE, step(0).visibility)
        tap(0, R.id.tv_next)
        assertEquals(View.VISIBLE, step(1).visibility)
        assertEquals(View.GONE, step(0).visibility)
        tap(1, R.id.tv_back)
        assertEquals(View.VISIBLE, step(0).visibility)
        for (n in 0..3) tap(n, R.id.tv_next)
        assertEquals(View.VISIBLE, step(4).visibility)
        // Next on the last step removes the camera fragment and stores 0 under TUTORIAL; the -1
        // default shows that the key was written.
        tap(4, R.id.tv_next)
        assertFalse(fragments.any { it is CameraFragment })
        assertEquals(0, App.getPrefs().getInt("TUTORIAL", -1))
    }

    @Test fun withoutTheCameraPermissionTheScreenStaysEmpty() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val camera = CameraFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, camera).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, camera.b().frEmptyScreen.visibility)
        assertNull(camera.camera)
        assertNotEquals(View.VISIBLE, camera.b().flShowView.visibility)
    }
}
