package com.talvinia.app

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import hoststubs.MediaStoreProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The host's parts that Robolectric does not create from the manifest: providers. */
object Host {
    fun start() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.magnifier.camera.glass.flashlight.androidx-startup")
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }

    /** Runs the main looper until the activity starts another one; returns that intent. */
    fun nextActivity(activity: Activity): Intent? {
        ShadowLooper.idleMainLooper()
        return shadowOf(activity).nextStartedActivity
    }

    fun visibleFragment(activity: Activity) =
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible }
}
