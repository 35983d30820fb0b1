// Stand-in for Lottie's internal logger.
package logs

object LottieLogger { @JvmStatic fun warn(msg: String, t: Throwable?) { android.util.Log.w("LOTTIE", msg, t) } }
