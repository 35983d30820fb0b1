// Stand-in for the in-app-messaging logger (not served).
package logging

import android.util.Log

object Logging {
    @JvmStatic fun logDebug(s: String) { Log.d("FIAM.Headless", s) }
    @JvmStatic fun logInfo(s: String) { Log.i("FIAM.Headless", s) }
    @JvmStatic fun logWarning(s: String) { Log.w("FIAM.Headless", s) }
}
