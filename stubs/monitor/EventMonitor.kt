// Stand-in for the Facebook SDK's event monitor (not served).
package monitor

object EventMonitor {
    @JvmField var enabled = false
    @JvmStatic fun start() {}
}
