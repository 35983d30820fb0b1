// Stand-in for the Facebook SDK's instrument report file writer (not served).
package storage

object ReportFiles { @JvmStatic fun write(name: String?, content: String) {} }
