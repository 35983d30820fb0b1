// Stand-in for Lottie's task internals named by SwitchActionRunnable (internal in Lottie).
package lottie

import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieResult

class LottieTaskHandler {
    @JvmField var result: LottieResult<Any>? = null
    @JvmField val listeners = ArrayList<LottieListener<Throwable>>()
    /**
     * Nothing is called here, while Lottie's task hands a success value to each of its success
     * listeners.
     */
    fun notifySuccess(value: Any) {}
}
