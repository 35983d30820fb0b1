/*
 * Records objects whose code has thrown, so callers can check isRecorded and skip them, and saves
 * a crash report for each recorded throwable when auto logging is on. Nothing is recorded until
 * enabled is set true, and the set holds its objects weakly, so entries vanish once the objects
 * are collected.
 */
package app.crash

import instrument.CrashAnalyzer
import instrument.CrashReport
import sdk.UserSettings

import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    /**
     * While false, recordCrash drops every crash, and isRecorded then reports only objects added
     * during an earlier enabled period.
     */
    @JvmField
    var enabled: Boolean = false

    // Objects that have already thrown; callers check isRecorded before running them again.
    @JvmField
    val crashedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun recordCrash(obj: Any, t: Throwable?) {
        // With auto logging off the object is still marked as crashed, but no analysis runs and no
        // report is saved.
        if (enabled) {
            crashedObjects.add(obj)
            if (UserSettings.isAutoLogEnabled()) {
                CrashAnalyzer.analyze(t)
                CrashReport(t, CrashReport.Type.CrashShield).save()
            }
        }
    }

    @JvmStatic
    fun isRecorded(obj: Any): Boolean {
        return crashedObjects.contains(obj)
    }

    @JvmStatic
    fun isCrashing(obj: Any): Boolean = isRecorded(obj)

    @JvmStatic
    fun handleThrowable(obj: Any, t: Throwable?) = recordCrash(obj, t)
}
