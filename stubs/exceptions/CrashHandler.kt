// Stand-in for the Facebook SDK's uncaught-exception handler (not served).
package exceptions

class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) { previous?.uncaughtException(t, e) }
    companion object {
        @JvmField val lock = Any()
        @JvmField var instance: CrashHandler? = null
        @JvmStatic fun sendStoredReports() {}
    }
}
