/*
 * Thin wrappers over android.util.Log with fixed tags; @JvmStatic lets Java call them as static
 * methods.
 */
package util

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdValue

// Logging helpers shared by the in-app-message and ad-revenue callbacks.
object Helpers {
    @JvmStatic fun logDebug(message: String) { Log.d("FIAM.Headless", message) }

    @JvmStatic fun logInfo(message: String) { Log.i("FIAM.Headless", message) }

    // Logs one paid event: value in micros, ad unit, mediation adapter and the ad format code.
    @JvmStatic fun trackPaidEvent(context: Context?, value: AdValue, adUnitId: String?, adapter: String?, format: Int) {
        // Only writes a debug log line; nothing is sent or stored.
        Log.d("AdRevenue", "paid ${value.valueMicros} unit=$adUnitId adapter=$adapter format=$format")
    }
}
