/*
 * Robolectric tests that build each splash activity, let its main looper run 30 seconds of clock,
 * and check which screen it starts. With no saved LANGUAGE the user goes to LanguageActivity. With
 * a language saved, GetStartedActivity comes next without the camera permission and MainActivity
 * with it. Ad prefs and the AdsConfig mediation provider are varied to show that every ad path
 * ends on the same screen. AdsConfig is a shared singleton, so tearDown resets the provider to 0.
 */
package com.talvinia.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import app.ads.config.AdsConfig
import com.talvinia.app.ui.activity.GetStartedActivity
import com.talvinia.app.ui.activity.LanguageActivity
import com.talvinia.app.ui.activity.LegacySplashActivity
import com.talvinia.app.ui.activity.MainActivity
import com.talvinia.app.ui.activity.SplashActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Launch: both splash screens route the user to the right first screen through the ad flows. */
@RunWith(AppTestRunner::class)
class LaunchTest {
    @Before fun setUp() = Host.start()
    @After fun tearDown() { AdsConfig.getInstance().mediationProvider = 0 }

    /**
     * The 30 s idle lets the splash's posted delays run out. The first started intent must carry
     * both CLEAR_TASK and NEW_TASK, with other flags masked off; if nothing was started, intent is
     * null and reading flags throws.
     */
    private fun next(type: Class<out Activity>): Intent {
        val activity = Robolectric.buildActivity(type).setup().get()
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
            intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        return intent
    }

    /**
     * The permission is only ever granted, never revoked, so callers pass false before true.
     */
    private fun returningUser(cameraGranted: Boolean) {
        App.getPrefs().putString("LANGUAGE", "en")
        if (cameraGranted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Prefs start empty in each test, so no language is saved.
     */
    @Test fun newUserLandsOnTheLanguageScreen() {
        assertEquals(LanguageActivity::class.java.name, next(SplashActivityV2::class.java).component!!.className)
    }

    @Test fun routesByLanguageAndCameraPermission() {
        returningUser(cameraGranted = false)
        assertEquals(GetStartedActivity::class.java.name, next(SplashActivityV2::class.java).component!!.className)
        returningUser(cameraGranted = true)
        assertEquals(MainActivity::class.java.name, next(SplashActivityV2::class.java).component!!.className)
    }

    @Test fun splashAdsOffGoesStraightOn() {
        // With "Inter_splash" off, a new user still reaches the language screen.
        App.getPrefs().putBoolean("Inter_splash", false)
        assertEquals(LanguageActivity::class.java.name, next(SplashActivityV2::class.java).component!!.className)
    }

    @Test fun everySplashAdPathEndsOnTheNextScreen() {
        returningUser(cameraGranted = true)
        // 3 ad types × 2 providers give 6 runs, each on a fresh splash; the message, such as
        // "alternate/1", names the failing pair.
        for (type in listOf("sametime", "alternate", "old")) for (mode in 0..1) {
            App.getPrefs().putString("inter_splash_2", type)
            AdsConfig.getInstance().mediationProvider = mode
            assertEquals("$type/$mode", MainActivity::class.java.name, next(SplashActivityV2::class.java).component!!.className)
        }
    }

    @Test fun legacySplashRoutesTheSameWay() {
        assertEquals(LanguageActivity::class.java.name, next(LegacySplashActivity::class.java).component!!.className)
        returningUser(cameraGranted = false)
        assertEquals(GetStartedActivity::class.java.name, next(LegacySplashActivity::class.java).component!!.className)
        returningUser(cameraGranted = true)
        assertEquals(MainActivity::class.java.name, next(LegacySplashActivity::class.java).component!!.className)
        App.getPrefs().putBoolean("Inter_splash", false)
        // With the splash ad off, a returning user with the camera granted still lands on
        // MainActivity.
        assertEquals(MainActivity::class.java.name, next(LegacySplashActivity::class.java).component!!.className)
    }
}
