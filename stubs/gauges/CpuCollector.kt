// Stand-in for the performance SDK's CPU gauge (not served).
package gauges

class CpuCollector {
    @JvmField val readings: MutableList<Any> = ArrayList()
    fun readMetric(stopwatch: timing.Stopwatch): Any? = null
}
