/*
 * Loads and shows one AppLovin MAX splash interstitial through a single shared instance.
 * requestSplashWithTimeout creates the ad, posts a timeout on the main looper and starts the load.
 * The load result and the timeout race, and the local ended flag lets only the first of them act.
 * showSplashAd later installs a listener that forwards only display events, so load callbacks
 * after that point do nothing. showSplashAdAfterResume reuses the same stored ad.
 */
package adnetwork

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import max.MaxCallbackBase

/** AppLovin MAX splash interstitial: request (with timeout), show, and show after a resume. */
class OpenAdManager private constructor() {
    private var splashAd: MaxInterstitialAd? = null

    /**
     * Loads the splash ad; once loaded it is shown when [showOnLoad]. A failed load, or none by [timeout], is
     * reported once through onAdLoadFailed.
     */
    fun requestSplashWithTimeout(activity: Activity, delay: Long, timeout: Long, showOnLoad: Boolean, callback: MaxCallbackBase) {
        val ad = MaxInterstitialAd("YOUR_MAX_INTER_SPLASH_AD_UNIT_ID", activity)
        splashAd = ad
        val handler = Handler(Looper.getMainLooper())
        // Set by whichever of load success, load failure or timeout comes first; the other two
        // then do nothing. Example with timeout 5000: an ad that loads at 6000 ms makes the caller
        // hear onAdLoadFailed(null), and the late ad is not shown, but it stays in splashAd.
        var ended = false
        val timeoutRunnable = Runnable {
            if (!ended) {
                ended = true
                callback.onAdLoadFailed(null)
            }
        }
        ad.setListener(Forwarder(callback, onLoaded = {
            if (!ended) {
                ended = true
                handler.removeCallbacks(timeoutRunnable)
                if (showOnLoad) showSplashAd(activity, callback)
            }
        }, onLoadFailed = { error ->
            if (!ended) {
                ended = true
                handler.removeCallbacks(timeoutRunnable)
                callback.onAdLoadFailed(error)
            }
        }))
        handler.postDelayed(timeoutRunnable, timeout)
        ad.loadAd()
    }

    /** Shows the loaded splash ad; without one that is a display failure. */
    fun showSplashAd(activity: Activity, callback: MaxCallbackBase) {
        val ad = splashAd
        // A requested ad that has not finished loading also counts as a display failure here.
        if (ad == null || !ad.isReady) {
            callback.onAdDisplayFailed(null)
            return
        }
        ad.setListener(Forwarder(callback, {}, {}))
        ad.showAd()
    }

    /** Shows a splash ad that loaded while the app was in the background; otherwise nothing. */
    fun showSplashAdAfterResume(activity: Activity, callback: MaxCallbackBase) {
        if (splashAd?.isReady == true) showSplashAd(activity, callback)
    }

    /**
     * Adapts MAX events to the callback. Load results go to the given lambdas; display events go
     * straight to the callback.
     */
    private class Forwarder(
        val callback: MaxCallbackBase,
        val onLoaded: () -> Unit,
        val onLoadFailed: (MaxError?) -> Unit,
    ) : MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) = onLoaded()
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) = onLoadFailed(error)
        override fun onAdDisplayed(ad: MaxAd) = callback.onAdImpression()
        override fun onAdHidden(ad: MaxAd) = callback.onAdClosed()
        override fun onAdClicked(ad: MaxAd) = callback.onAdClicked()
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = callback.onAdDisplayFailed(error)
    }

    companion object {
        private val instance = OpenAdManager()

        @JvmStatic
        fun instance() = instance
    }
}
