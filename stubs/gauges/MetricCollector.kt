// Stand-in for Firebase Performance's gauge collector (not served): no readings.
package gauges

class MetricCollector {
    @JvmField val readings = ArrayList<Any>()
    fun collectReading(timer: timing.PerfTimer): Any? = null
}
