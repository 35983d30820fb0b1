/*
 * Setup shared by every test class. start registers the content providers the app needs at launch
 * and is called from each @Before before any activity is built. AppTestRunner, named in each
 * @RunWith, changes Robolectric's class loading so that one app class under `kotlin.` is loaded
 * inside the sandbox, while every other `kotlin.` class stays with the runner's loader.
 */
package com.talvinia.app

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import hoststubs.MediaStoreProvider
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The host's parts that Robolectric does not create from the manifest: providers. */
object Host {
    fun start() {
        // Runs the app's androidx-startup initializers under the authority string given here.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.magnifier.camera.glass.flashlight.androidx-startup")
        // Answers the "media" authority, so MediaStore inserts and queries through the content
        // resolver reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }

    /** Runs the main looper until the activity starts another one; returns that intent. */
    fun nextActivity(activity: Activity): Intent? {
        ShadowLooper.idleMainLooper()
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Null when the activity is not a FragmentActivity or no fragment is visible.
     */
    fun visibleFragment(activity: Activity) =
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible }
}

/**
 * Robolectric leaves every `kotlin.` class to the runner's class loader, so the app's
 * kotlin.jvm.internal.i_2 (the event subscribe helper) would see a second copy of the app's event bus.
 * This runner has the sandbox load that one class too and leaves the rest of `kotlin.` as it was.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * doNotAcquirePackage matches by name prefix. After "kotlin." is removed, the loop adds, at
     * each of the 16 positions from 7 to 22, every prefix that differs from the helper in that one
     * character (64 of the 65 listed characters, 1024 prefixes in all). Only names that begin with
     * "kotlin.jvm.internal.i_2" escape them, so only those are acquired by the sandbox.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration {
        val builder = InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
        builder.packagesToNotAcquire.remove("kotlin.")
        val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9') + listOf('_', '$', '.')
        val helper = "kotlin.jvm.internal.i_2"
        for (i in "kotlin.".length until helper.length) for (c in chars) {
            if (c != helper[i]) builder.doNotAcquirePackage(helper.substring(0, i) + c)
        }
        return builder.build()
    }
}
