/*
 * Splash screen that picks one of three ad flows from the inter_splash_2 preference and the ad
 * config mode, then moves on to the language, main or get-started screen. onPrepare resets a flag
 * on the shared interstitial manager, and onBillingInitialized starts loading. ApAdCallback turns
 * readiness or a loaded interstitial into a show whose next-action callback calls goToMainScreen.
 * From the second resume on, onResume retries the show for the same flow. SplashAdCallback serves
 * the older flow, used for any other preference value, through AppOpenState.
 */
package com.talvinia.app.ui.activity

import ads.splash.AlternateSplashCallback
import ads.splash.DispatchRunnable
import ads.splash.InterstitialAdManager
import ads.splash.SplashLoadedAdCallback
import ads.splash.SplashReadyAdCallback
import adnetwork.OpenAdManager
import app.ads.callback.AdEventListener
import app.ads.callback.AppOpenState
import app.ads.callback.MaxAdListenerAdapter
import app.ads.callback.SplashAdmobListener
import app.ads.callback.SplashInterstitialListener
import app.ads.callback.SplashMaxAdapter
import app.ads.callback.SplashMaxInterstitialListener
import app.ads.callback.SplashMaxListener
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.base.AdsBaseActivity
import com.talvinia.app.App
import app.binding.SplashBinding

class SplashActivityV2 : AdsBaseActivity() {
    /**
     * Passed to AppOpenState.showOnResume when inter_splash_2 is neither sametime nor alternate.
     */
    val adCallback = SplashAdCallback()
    /**
     * Every sametime and alternate request, and each resume retry, wraps this one instance in its
     * listener.
     */
    private val apAdCallback = ApAdCallback()
    /**
     * Starts true and is cleared at the end of the first onResume, so the retry logic there only
     * runs on the second and later resumes.
     */
    private var isFirstResume = true

    companion object {
        const val INITIAL_STATE = 0
        private const val TAG = "SplashActivityV2"
    }
    override fun createBinding(): ViewBinding {
        return SplashBinding.inflate(
            layoutInflater
        )
    }

    override fun onPrepare() {
        // The manager is a singleton, so the flag is reset each time this splash starts.
        InterstitialAdManager.instance().splashFlowEnded = false
    }

    override fun onBillingInitialized() {
        if (App.getPreference().getBoolean("Inter_splash", true)) {

            Log.d(TAG, "startNotPurchase: ${App.getPreference().getString("inter_splash_2", "sametime")}")
            // Defaults to sametime. Any value other than sametime or alternate falls to the old
            // AppOpenState path in the last else.
            val splashType = App.getPreference().getString("inter_splash_2", "sametime")
            if (splashType == "sametime") {
                // Only modes 0 and 1 are handled; for any other mode no request is started here.
                when (AppOpenState.instance().adConfig.mode) {
                    0 -> {
                        val manager = InterstitialAdManager.instance()
                        manager.openSplashDone = false
                        manager.interSplashDone = false
                        // Two requests go out together on the same manager, each with its own
                        // callback, and both callbacks also receive apAdCallback.
                        manager.requestSplash(this, SplashLoadedAdCallback(this, manager, apAdCallback))
                        manager.requestSplashWithTimeout(
                            this, 2000L, 20000L, false,
                            SplashReadyAdCallback(this, manager, apAdCallback)
                        )
                    }
                    1 -> {
                        OpenAdManager.instance().requestSplashWithTimeout(
                            this, 2000L, 20000L, true,
                            SplashMaxListener(apAdCallback)
                        )
                    }
                }
            }  else if(splashType == "alternate") {
                when (AppOpenState.instance().adConfig.mode) {
                    0 -> {
                        val manager = InterstitialAdManager.instance()
                        // Alternate mode 0 makes only the plain request, with no timeout variant,
                        // unlike sametime.
                        manager.requestSplash(this, AlternateSplashCallback(manager, this, apAdCallback))
                    }
                    1 -> {
                        // Same timeout request as the sametime mode 1 branch, but with
                        // SplashMaxAdapter as the listener.
                        OpenAdManager.instance().requestSplashWithTimeout(
                            this, 2000L, 20000L, true,
                            SplashMaxAdapter(apAdCallback)
                        )
                    }
                }
            } else {
                Log.d(TAG, "loadAdsSplashOld: ")
                val appOpenState = AppOpenState.instance()
                // Same registration pattern as the legacy splash: store the callback, then run it
                // at once if AppOpenState is already initialized.
                val pendingCallback = androidx.camera.camera2.interop.c(this, 16)
                appOpenState.pendingCallback = pendingCallback
                // Runs at once when the ad state is already initialized
                if (appOpenState.isInitialized) {
                    pendingCallback.onReady()
                }
            }
        } else {
            goToMainScreen()
        }
    }
    inner class ApAdCallback : AdEventListener() {

        /**
         * Shows the ready ad through the manager that matches the config mode. Both listeners wrap
         * one ApNextActionCallback, whose onNextAction calls goToMainScreen.
         */
        override fun onAdSplashReady() {
            Log.e(TAG, "aperoAdCallback - onAdSplashReady")
            val appOpenState = AppOpenState.instance()
            val nextActionCallback = ApNextActionCallback(this@SplashActivityV2)
            when (appOpenState.adConfig.mode) {
                0 -> {
                    InterstitialAdManager.instance()
                        .showSplashAd(
                            this@SplashActivityV2,
                            SplashInterstitialListener(nextActionCallback)
                        )
                }
                1 -> {
                    OpenAdManager.instance().showSplashAd(
                        this@SplashActivityV2,
                        MaxAdListenerAdapter(nextActionCallback)
                    )
                }
            }
        }

        /**
         * Load and show failures only log; this callback navigates only from onNextAction.
         */
        override fun onAdFailedToLoad() {
            Log.e(TAG, "aperoAdCallback - onAdFailedToLoad")
        }

        override fun onAdFailedToShow() {
            Log.e(TAG, "aperoAdCallback - onAdFailedToShow")
        }

        /**
         * A loaded interstitial is shown through AppOpenState, not through the per-mode managers.
         */
        override fun onNormalInterSplashLoaded() {
            Log.e(TAG, "aperoAdCallback - onNormalInterSplashLoaded")
            AppOpenState.instance()
                .show(this@SplashActivityV2, ApInterLoadedCallback(this@SplashActivityV2))
        }

        override fun onNextAction() {
            Log.e(
                TAG,
                "aperoAdCallback - onNextAction ${this@SplashActivityV2.isFinishing} || false || ${this@SplashActivityV2.isDestroyed}"
            )
            // The guard skips navigation once the activity is finishing or destroyed. Unlike the
            // legacy splash, the stopped flag is not checked.
            if (!this@SplashActivityV2.isFinishing && !this@SplashActivityV2.isDestroyed) {
                goToMainScreen()
            }
        }

        /**
         * ApNextActionCallback and ApInterLoadedCallback have the same body. Each holds the
         * activity explicitly and applies the same finishing-or-destroyed guard.
         */
        inner class ApNextActionCallback(val activity: SplashActivityV2) : AdEventListener() {
            override fun onNextAction() {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.goToMainScreen()
                }
            }
        }

        inner class ApInterLoadedCallback(val activity: SplashActivityV2) : AdEventListener() {
            override fun onNextAction() {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.goToMainScreen()
                }
            }
        }
    }
    fun goToMainScreen() {
        // Same routing as LegacySplashActivity.navigateToNextScreen: no LANGUAGE value means
        // LanguageActivity, then camera permission chooses MainActivity or the get-started screen.
        if (App.getPreference().getString("LANGUAGE",null) == null) {
            val intent = Intent(this, LanguageActivity::class.java)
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

    /**
     * Used only on the old path.
     */
    inner class SplashAdCallback : AdEventListener() {
        /**
         * Shows only while the activity is live; SplashReadyCallback then navigates on next
         * action, under the same guard.
         */
        override fun onAdSplashReady() {
            if (!this@SplashActivityV2.isFinishing && !this@SplashActivityV2.isDestroyed) {
                AppOpenState.instance().show(this@SplashActivityV2, SplashReadyCallback(this@SplashActivityV2))
            }
        }

        override fun onAdFailedToLoad() {
            Log.d(TAG, "onAdFailedToLoad: ")
        }

        override fun onAdFailedToShow() {
            Log.d(TAG, "onAdFailedToShow: ")
        }

        override fun onNextAction() {
            Log.d(TAG, "onNextAction: adCallback " + " ${this@SplashActivityV2.isFinishing} || false || ${this@SplashActivityV2.isDestroyed}")
            if (!this@SplashActivityV2.isFinishing && !this@SplashActivityV2.isDestroyed) {
                goToMainScreen()
            }
        }

        inner class SplashReadyCallback(val activity: SplashActivityV2) : AdEventListener() {
            override fun onNextAction() {
                Log.d(TAG, "onNextAction: onAdSplashReady adCallback")
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.goToMainScreen()
                }
            }
        }

    }
    override fun onResume() {
        super.onResume()
        if (App.getPreference().getBoolean("Inter_splash", true)) {
            // On the first resume this block is skipped and isFirstResume is only cleared below,
            // so the retries start from the second resume.
            if (!isFirstResume) {

                val splashType = App.getPreference().getString("inter_splash_2", "sametime")
                if (splashType == "sametime" || splashType == "alternate") {

                    Log.d(TAG, "onResume: checkShowSplashPriority Fail ${App.getPreference().getString("inter_splash_2", "sametime")}")

                    when(AppOpenState.instance().adConfig.mode) {
                        0 -> {
                            val manager = InterstitialAdManager.instance()
                            val listener = SplashAdmobListener(
                                apAdCallback
                            )
                            // The mode 0 retry is posted on the main looper one second later as
                            // DispatchRunnable kind 0. It shows only if the manager has not shown
                            // an ad and still holds its timeout runnable.
                            Handler(mainLooper).postDelayed(
                                DispatchRunnable(manager, this@SplashActivityV2, 0, listener),
                                1000
                            )
                        }
                        1 -> {
                            // Mode 1 retries at once, with no delay and no state check here.
                            OpenAdManager.instance().showSplashAdAfterResume(
                                this@SplashActivityV2,
                                SplashMaxListener(
                                    apAdCallback
                                )
                            )
                        }
                    }
                } else {
                    // Other splash types hand the resume to AppOpenState together with
                    // SplashAdCallback.
                    AppOpenState.instance().showOnResume(this@SplashActivityV2, adCallback)
                }

            }
        }
        // Reached on every resume, even when Inter_splash is false, so the flag is cleared either
        // way.
        isFirstResume = false
    }
}
