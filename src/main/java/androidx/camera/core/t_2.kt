/*
 * Runnable that casts ad to an AdMob InterstitialAd and context to an Activity, then shows the ad
 * over that activity; a wrong type throws ClassCastException.
 */
package androidx.camera.core

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd

// Delayed-show dispatcher; kind 1 shows the loaded AdMob interstitial once the loading dialog is up.
class t_2(
    private val manager: Any?, private val context: Any?, private val listener: Any?,
    private val ad: Any?, private val kind: Int
) : Runnable {
    override fun run() {
        (ad as InterstitialAd).show(context as Activity)
    }
}
