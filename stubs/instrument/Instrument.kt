// Stand-in for the Facebook SDK's instrument (crash report) internals (not served).
package instrument

import java.io.File
import java.io.FileFilter

object CrashAnalyzer {
    @JvmField var enabled = false
    @JvmStatic fun analyze(t: Throwable?) {}
}

class CrashReport(private val file: File?) {
    enum class Type { CrashShield }
    constructor(t: Throwable?, type: Type) : this(null as File?)
    /**
     * Reports are never valid here; the Facebook SDK checks the report's fields instead.
     */
    fun isValid() = false
    fun save() {}
}

class ReportData(@JvmField val fileName: String) {
    @JvmField val kind: String? = null
    @JvmField val details: String? = null
}

object ReportFiles { @JvmStatic fun getReportsDir(): File? = null }

class ReportFileFilter(private val kind: Int) : FileFilter { override fun accept(file: File) = false }
