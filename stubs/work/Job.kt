// Stand-in for the in-app-messaging storage write job (not served).
package work

class Job(private val kind: Int, private val storage: Any?, private val value: Any?) : functions.Action {
    override fun run() {}
}
