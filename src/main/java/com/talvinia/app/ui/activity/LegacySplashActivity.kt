/*
 * Splash screen that either waits for an app-open ad or, when the Inter_splash preference is
 * false, goes straight to the next screen. After billing setup reports back, it registers a
 * pending callback on the AppOpenState singleton. Every resume asks that singleton to show an ad
 * through LegacyAdCallback, whose failure, dismiss and next-action events lead to
 * navigateToNextScreen. That method picks the language, main or get-started screen from the stored
 * language and the camera permission.
 */
package com.talvinia.app.ui.activity

import app.ads.callback.AdEventListener
import app.ads.callback.AppOpenState
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.camera.camera2.internal.compat.workaround.a
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.base.AdsBaseActivity
import com.talvinia.app.App
import app.binding.SplashBinding

class LegacySplashActivity : AdsBaseActivity() {
    /**
     * One instance is created with the activity and passed to AppOpenState on every resume.
     */
    private val adCallback = LegacyAdCallback()

    companion object {
        const val LEGACY_INITIAL_STATE = 0
    }
    override fun createBinding(): ViewBinding {
        return SplashBinding.inflate(
            layoutInflater
        )
    }

    override fun onPrepare() {
    }

    override fun onBillingInitialized() {
        // Inter_splash defaults to true, so a missing preference still takes the ad path.
        if (App.getPreference().getBoolean("Inter_splash", true)) {
            val appOpenState = AppOpenState.instance()
            val pendingCallback = a(this, 18)
            // The callback is stored on the singleton before isInitialized is read, so it is
            // registered whether or not it is invoked here.
            appOpenState.pendingCallback = pendingCallback
            // Runs at once when the ad state is already initialized
            if (appOpenState.isInitialized) {
                pendingCallback.onReady()
            }
        } else {
            navigateToNextScreen()
        }
    }
    inner class LegacyAdCallback : AdEventListener() {

        override fun onAdFailedToLoad() {
            // All four navigating handlers share this guard: nothing starts once the activity is
            // destroyed, finishing or stopped, so a late ad event cannot open a screen from a dead
            // splash.
            if (!this@LegacySplashActivity.isDestroyed && !this@LegacySplashActivity.isFinishing && !this@LegacySplashActivity.stopped)
                navigateToNextScreen()
        }

        override fun onAdFailedToShow() {
            if (!this@LegacySplashActivity.isDestroyed && !this@LegacySplashActivity.isFinishing && !this@LegacySplashActivity.stopped)
                navigateToNextScreen()
        }

        override fun onNextAction() {
            if (!this@LegacySplashActivity.isDestroyed && !this@LegacySplashActivity.isFinishing && !this@LegacySplashActivity.stopped)
                navigateToNextScreen()
        }

        override fun onAdDismissed() {
            if (!this@LegacySplashActivity.isDestroyed && !this@LegacySplashActivity.isFinishing && !this@LegacySplashActivity.stopped)
                navigateToNextScreen()
        }

        /**
         * Impressions do not navigate; only dismissal, failure or next action move on.
         */
        override fun onAdImpression() {
        }

    }
    fun navigateToNextScreen() {
        // A missing LANGUAGE entry always opens LanguageActivity first; the camera check runs only
        // once a value is stored.
        if (App.getPreference().getString("LANGUAGE",null) == null) {
            val intent = Intent(this, LanguageActivity::class.java)
            // CLEAR_TASK together with NEW_TASK clears the current task, so the splash is not left
            // on the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }else {
            val hasCamBefore = ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            if (hasCamBefore) {
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                Log.d("com.talvinia.app.ui.activity.MainActivity", "startMain: ---> ")
                startActivity(intent)
            } else {
                GetStartedActivity.GetStartedLauncher.start(
                    this
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first, unlike SplashActivityV2, which skips its
        // first resume.
        AppOpenState.instance().showOnResume(this, adCallback)
    }
}
