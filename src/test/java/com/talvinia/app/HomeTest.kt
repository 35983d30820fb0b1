/*
 * Robolectric tests of MainActivity's home screen. Each entry view is clicked, the main looper is
 * drained, and the last fragment in the support fragment manager is checked; back must then bring
 * HomeFragment to the top again. The photo entry goes through the system picker: the test answers
 * the pending request with a saved image's uri and follows the started EditImageActivity intent
 * into a second activity, whose PreviewImageFragment must get that image's path. A separate test
 * checks that the activity's network callback feeds NetworkStateEvents to the EventBus and is
 * unregistered on pause.
 */
package com.talvinia.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.MediaStore
import android.view.View
import app.binding.CameraBinding
import app.event.EventBus
import app.event.NetworkStateEvent
import app.preview.CameraFragment
import app.preview.HomeFragment
import app.preview.PreviewImageFragment
import app.preview.SettingFragment
import com.magnifier.camera.glass.flashlight.databinding.FragmentHomeBinding
import com.talvinia.app.ui.activity.EditImageActivity
import com.talvinia.app.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork

/** Home: each entry opens its screen; back returns home. */
@RunWith(AppTestRunner::class)
class HomeTest {
    private lateinit var activity: MainActivity
    private lateinit var home: FragmentHomeBinding

    /**
     * Permissions are granted before any activity is built, so the screens find them already held.
     */
    @Before fun setUp() {
        Host.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    }

    /**
     * setup runs the whole create-start-resume sequence, and the idle commits any pending fragment
     * transactions; `first` throws if no HomeFragment has been added.
     */
    private fun open() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        home = (activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).binding as FragmentHomeBinding
    }

    /**
     * Returns performClick's result only after idling, so a fragment transaction posted by the
     * click has run before top() is read.
     */
    private fun click(v: View) = v.performClick().also { ShadowLooper.idleMainLooper() }
    /**
     * Takes the last added fragment as the one on screen; throws on an empty list.
     */
    private fun top() = activity.supportFragmentManager.fragments.last()
    /**
     * Navigates and checks in one step: every call asserts that home is on top again.
     */
    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(top() is HomeFragment)
    }

    @Test fun entriesOpenTheirScreens() {
        open()
        click(home.lnMagnifyingCamera)
        assertTrue(top() is CameraFragment)
        back()
        click(home.lnTutorial)
        // The tutorial entry opens CameraFragment with its tutorial overlay visible rather than a
        // screen of its own.
        assertEquals(View.VISIBLE, ((top() as CameraFragment).binding as CameraBinding).tutorial.tutorialView.visibility)
        back()
        click(home.lnSetting)
        assertTrue(top() is SettingFragment)
        back()
        // The path returned here is what the editor must receive under "bitmap".
        val (uri, path) = Images.save("picked.jpg", 1)
        click(home.lnMagnifyPhoto)
        // Pops the picker request; answering it with RESULT_OK and the uri drives the activity's
        // registered result callback.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        // generateSequence stops at the first null, so this drains the started intents; `single`
        // fails unless exactly one of them names a component.
        val edit = generateSequence { shadowOf(activity).nextStartedActivity }.single { it.component != null }
        assertEquals(EditImageActivity::class.java.name, edit.component!!.className)
        // The editor is built from the captured intent so it sees the same extras.
        val editor = Robolectric.buildActivity(EditImageActivity::class.java, edit).setup().get()
        ShadowLooper.idleMainLooper()
        val preview = editor.supportFragmentManager.fragments.single() as PreviewImageFragment
        assertEquals(path, preview.requireArguments().getString("bitmap"))
        // The image loads off the main thread, so this polls rather than asserting at once.
        assertTrue(Images.waitFor { preview.binding.imgPreview.drawable != null })
        // Back with only home on the stack finishes MainActivity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test fun cancelledPickerDoesNothingAndAdFlagOffStillOpensTheCamera() {
        App.getPrefs().putBoolean("inter_magnifying", false)
        open()
        click(home.lnMagnifyPhoto)
        // A cancelled result carries no data intent.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // The picker request also sits in the plain started queue; once it is popped nothing
        // follows, so the cancel started no editor.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(activity).nextStartedActivity.action)
        assertNull(shadowOf(activity).nextStartedActivity)
        click(home.lnMagnifyingCamera)
        assertTrue(top() is CameraFragment)
    }

    @Test fun networkChangesArePublishedWhileResumed() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val connectivity = shadowOf(controller.get().getSystemService(ConnectivityManager::class.java))
        val seen = mutableListOf<Boolean>()
        // Records isConnected of each NetworkStateEvent in arrival order; other event types are
        // ignored.
        val subscription = EventBus.subscribe({ if (it is NetworkStateEvent) seen += it.isConnected }, {})
        // single() fails if the activity registered no callback or more than one.
        val callback = connectivity.networkCallbacks.single()
        // Calling the callback directly stands in for a connectivity change: available then lost
        // must publish true, then false.
        callback.onAvailable(ShadowNetwork.newInstance(1))
        callback.onLost(ShadowNetwork.newInstance(1))
        // Lets any posted delivery run before the list is compared.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true, false), seen)
        subscription.dispose()
        controller.pause()
        assertTrue(connectivity.networkCallbacks.isEmpty())
    }
}
