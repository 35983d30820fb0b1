/*
 * Hosts PreviewImageFragment in a bare FragmentActivity, with a saved JPEG's path as the "bitmap"
 * argument. One test shares and then deletes the image, answering the delete confirmation through
 * the activity result registry. The other checks that the zoom seek bar and the image view's pinch
 * zoom follow each other both ways.
 */
package com.talvinia.app

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import app.base.BaseFragment
import app.preview.PreviewImageFragment
import com.magnifier.camera.glass.flashlight.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Preview image screen: shows the file, zoom bar in step with pinch zoom, share, delete. */
@RunWith(AppTestRunner::class)
class PreviewImageTest {
    private lateinit var activity: FragmentActivity
    private lateinit var screen: PreviewImageFragment

    @Before fun setUp() {
        Host.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (_, path) = Images.save("x.jpg", 1)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        screen = BaseFragment.newInstance(PreviewImageFragment::class.java, Bundle().apply { putString("bitmap", path) })
        // The commit is asynchronous, so the idle that follows is what adds the fragment.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).addToBackStack(null).commit()
        ShadowLooper.idleMainLooper()
    }

    @Test fun showsSharesAndDeletes() {
        val b = screen.binding
        // The image is decoded off the main thread, so this polls.
        assertTrue(Images.waitFor { b.imgPreview.drawable != null })
        b.imgShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // The share goes out wrapped in a chooser, and its stream uri must come from the app's
        // FileProvider authority.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("com.magnifier.camera.glass.flashlight.fileprovider",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        b.imgDelete.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The system delete confirmation is played by dispatching RESULT_OK on the request code
        // that was registered.
        activity.activityResultRegistry.dispatchResult(Images.deleteRequestCode(activity), Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.delete_file_success), ShadowToast.getTextOfLatestToast())
        // A successful delete shows the toast and removes the fragment.
        assertFalse(screen.isAdded)
    }

    @Test fun zoomBarAndPinchZoomStayInStep() {
        val b = screen.binding
        // Laying the bar out 480 px wide makes a touch's x map to a value.
        val bar = b.rangeSeekBar.apply { layout(0, 0, 480, 40) }
        // Assumes thumbs inset 24 px on each side and a range of 1 to 15: the track is 432 px, so
        // 4 lies 3/14 of the way along, x ≈ 24 + 92.6 = 116.6.
        val x = 24f + (4f - 1f) / 14f * (480 - 48)
        bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, 20f, 0))
        assertEquals(4f, b.imgPreview.currentZoom, 0.01f)
        b.imgPreview.setZoom(6f)
        assertEquals(6f, bar.progress, 0.01f)
        // 15, the top of the range, is followed too.
        b.imgPreview.setZoom(15f)
        assertEquals(15f, bar.progress, 0.01f)
    }
}
