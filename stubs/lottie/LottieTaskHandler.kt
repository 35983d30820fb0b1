// Stand-in for Lottie's task internals named by SwitchActionRunnable (internal in Lottie).
package lottie

class LottieTaskHandler {
    class Result(@JvmField val value: Any?, @JvmField val exception: Throwable?)
    fun interface Listener { fun onResult(t: Throwable?) }
    @JvmField var result: Result? = null
    @JvmField val listeners = ArrayList<Listener>()
    fun notifySuccess(value: Any) {}
}
