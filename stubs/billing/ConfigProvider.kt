// Stand-in for the billing library's purchase state (not served): the user is unpaid. No store is
// reachable, so the billing answer comes by the timeout.
package billing

import android.os.Handler
import android.os.Looper
import androidx.camera.camera2.interop.a
import androidx.camera.camera2.interop.c

class ConfigProvider private constructor() {
    /** Set when billing answered by its timeout. */
    var isTimeout = false
    fun isPurchased() = false

    /** After [timeoutMs], interop.a kind 2 marks the timeout and hands [listener]'s activity the answer. */
    fun setBillingListener(listener: c, timeoutMs: Long) {
        Handler(Looper.getMainLooper()).postDelayed(a(2, this, listener), timeoutMs)
    }

    companion object {
        private val instance = ConfigProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
