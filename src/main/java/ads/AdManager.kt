/*
 * Single shared entry point for the old splash ad, which picks the ad network from AdsConfig's
 * mediationProvider. Provider 1 goes to OpenAdManager with a MAX callback that turns load failure,
 * display failure and close into onNextAction. Any other value goes to InterstitialAdManager's
 * priority request, with an AdCallback that forwards readiness, impression and onNextAction.
 */
package ads

import adcallback.AdCallback
import adnetwork.OpenAdManager
import ads.splash.InterstitialAdManager
import androidx.appcompat.app.AppCompatActivity
import app.ads.callback.AdEventListener
import app.ads.config.AdsConfig
import com.applovin.mediation.MaxError
import max.MaxCallbackBase

/**
 * The "old" splash ad (one request through the mediation in AdsConfig). [listener] hears a ready ad through
 * onAdSplashReady and, exactly once, onNextAction when there is no ad or the ad is done.
 */
class AdManager private constructor() {
    fun loadAndShow(activity: AppCompatActivity, delay: Long, timeout: Long, showOnLoad: Boolean, listener: AdEventListener) {
        // Example: mediationProvider 1 uses AppLovin MAX; 0 or any other number uses AdMob.
        if (AdsConfig.getInstance().mediationProvider == 1) {
            OpenAdManager.instance().requestSplashWithTimeout(activity, delay, timeout, showOnLoad, object : MaxCallbackBase() {
                override fun onAdImpression() = listener.onAdImpression()
                override fun onAdLoadFailed(error: MaxError?) = listener.onNextAction()
                override fun onAdDisplayFailed(error: MaxError?) = listener.onNextAction()
                override fun onAdClosed() = listener.onNextAction()
            })
        } else {
            // This path passes delay and timeout on to the priority request, so a ready ad is
            // reported only once delay has passed.
            InterstitialAdManager.instance().requestSplashWithTimeout(activity, delay, timeout, showOnLoad, object : AdCallback() {
                override fun onAdSplashReady() = listener.onAdSplashReady()
                override fun onAdImpression() = listener.onAdImpression()
                override fun onNextAction() = listener.onNextAction()
            })
        }
    }

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
