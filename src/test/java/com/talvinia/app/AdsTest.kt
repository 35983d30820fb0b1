/*
 * Robolectric tests that run the home, camera and gallery screens and an interstitial show with no
 * ad available. They check that the ad containers stay collapsed and that the user's next step
 * still runs. Host.start runs before each test, and the main looper is idled after each action so
 * posted work and fragment transactions finish before the assertions.
 */
package com.talvinia.app

import android.Manifest
import android.view.View
import android.widget.FrameLayout
import adcallback.AdCallback
import ads.splash.InterstitialAdManager
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.video.n_2
import app.base.BaseFragment
import app.binding.CameraBinding
import app.binding.LoadingListBinding
import app.event.EventBus
import app.event.NetworkStateEvent
import app.preview.CameraFragment
import app.preview.GalleryFragment
import billing.ConfigProvider
import com.magnifier.camera.glass.flashlight.R
import com.magnifier.camera.glass.flashlight.databinding.FragmentHomeBinding
import com.talvinia.app.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Ads through the stand-in SDKs: no ad fills, and every flow goes on to the user's next step. */
@RunWith(AppTestRunner::class)
class AdsTest {
    @Before fun setUp() = Host.start()

    @Test fun homeCameraBannerAndGalleryGoOnWithNoAd() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Confirms the run is in the not-purchased state before the ad containers are judged.
        assertFalse(ConfigProvider.getInstance().isPurchased())
        val home = (activity.supportFragmentManager.fragments.first() as BaseFragment<*>).binding as FragmentHomeBinding
        assertEquals(View.GONE, home.frameBottom.visibility)
        home.lnMagnifyingCamera.performClick()
        ShadowLooper.idleMainLooper()
        val camera = activity.supportFragmentManager.fragments.last() as CameraFragment
        // A connected-network event, followed by a second of looper time, gives the banner flow
        // its chance to react before the shimmer and the container are checked.
        EventBus.post(NetworkStateEvent(true))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.shimmer_container_banner).visibility)
        assertEquals(0, activity.findViewById<FrameLayout>(R.id.banner_container).childCount)
        // Waits just over a second of real time before the next click, because idling the looper
        // moves only Robolectric's clock and not System time.
        Thread.sleep(1100)
        (camera.binding as CameraBinding).topBar.performClick()
        ShadowLooper.idleMainLooper()
        val gallery = activity.supportFragmentManager.fragments.last() as GalleryFragment
        // Polls instead of asserting once, so the check passes whenever the gallery's native slot
        // ends up hidden.
        assertTrue(Images.waitFor { (gallery.binding as LoadingListBinding).adContainer.visibility == View.GONE })
    }

    @Test fun showNotifiedBeforehandWithNoAdGoesOnOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = InterstitialAdManager().apply { notifyBeforeShow = true }
        var next = 0
        // n_2 runs directly with notifyBeforeShow on and no ad loaded; next counts the
        // onNextAction calls, which must total exactly one.
        n_2(manager, activity, 1, object : AdCallback() { override fun onNextAction() { next++ } }).run()
        assertEquals(1, next)
    }
}
