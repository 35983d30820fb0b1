/*
 * Logs each paid MAX banner impression at debug level under the AppLovin tag; the revenue amount
 * is not included.
 */
package androidx.camera.core

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

// Revenue dispatcher; kind 5 is the camera banner's MAX revenue report (logged only).
class g_2(private val context: Any?, private val kind: Int) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        Log.d("AppLovin", "onAdRevenuePaid: banner")
    }
}
