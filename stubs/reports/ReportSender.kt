// Stand-in for the crash SDK's report sender (not served).
package reports

class ReportSender(@JvmField val transport: Any?)
