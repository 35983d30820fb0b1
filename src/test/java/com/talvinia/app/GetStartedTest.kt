/*
 * Robolectric tests of onboarding. setUp clears the static PermissionRequestState.requested flag
 * and starts GetStartedActivity, and toPermissionScreen taps through to the permission fragment.
 * Each test then checks whether and when MainActivity is started. Resetting the flag before each
 * test keeps one test's request from carrying into the next.
 */
package com.talvinia.app

import android.Manifest
import android.content.pm.PackageManager
import app.binding.FrameTextBinding
import app.preview.GetStartedFragment
import app.preview.PermissionFragment
import app.state.PermissionRequestState
import com.talvinia.app.ui.activity.GetStartedActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Get started: the get-started screen, through the camera permission screen, to the home screen. */
@RunWith(AppTestRunner::class)
class GetStartedTest {
    private lateinit var controller: ActivityController<GetStartedActivity>
    private val activity get() = controller.get()

    @Before fun setUp() {
        Host.start()
        PermissionRequestState.requested = false
        controller = Robolectric.buildActivity(GetStartedActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
    }

    private fun toPermissionScreen(): PermissionFragment {
        val start = Host.visibleFragment(activity) as GetStartedFragment
        (start.getBinding() as FrameTextBinding).messageText.performClick()
        ShadowLooper.idleMainLooper()
        return Host.visibleFragment(activity) as PermissionFragment
    }

    private fun grantCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

    @Test fun getStartedThenGrantingCameraOpensMain() {
        val permission = toPermissionScreen()
        // Camera is granted before the tap, so the click goes straight to MainActivity and
        // finishes this activity.
        grantCamera()
        permission.binding().listContainer.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test fun denyingStaysOnThePermissionScreenAndGrantingWhileAwayOpensMainOnResume() {
        val permission = toPermissionScreen()
        permission.binding().listContainer.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // The request is also recorded as a started activity, so it is consumed here; otherwise
        // the null check below would see it.
        shadowOf(activity).nextStartedActivity // the system's permission dialog
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0])
        // The denial is fed to onRequestPermissionsResult directly; the screen must stay on the
        // permission fragment and start nothing.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(Host.visibleFragment(activity) is PermissionFragment)
        grantCamera()
        // Because of the earlier request, a grant made while away lets a plain pause and resume
        // open MainActivity.
        controller.pause().resume()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test fun resumeWithoutARequestStays() {
        // Same grant and resume as above, but the button was never tapped, so no request exists
        // and nothing starts.
        toPermissionScreen()
        grantCamera()
        controller.pause().resume()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
