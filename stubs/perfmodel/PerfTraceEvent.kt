// Stand-in for Firebase Performance's trace protos (not served).
package perfmodel

enum class PerfApplicationState { FOREGROUND_BACKGROUND }

class PerfCounterSet

class PerfTraceEvent {
    var name: String? = null
    var startTime = 0L
    var duration = 0L
    val subtraces = ArrayList<PerfTraceEvent>()
    var counters: PerfCounterSet? = null

    class PerfTraceEventBuilder {
        @JvmField val instance = PerfTraceEvent()
        fun setName(n: String) { instance.name = n }
        fun setStartTime(t: Long) { instance.startTime = t }
        fun setDuration(d: Long) { instance.duration = d }
        fun copyOnWrite() {}
        fun build() = instance
        fun o() = instance
    }

    companion object {
        @JvmStatic fun newBuilder() = PerfTraceEventBuilder()
        @JvmStatic fun addAllSubtraces(e: PerfTraceEvent, l: List<PerfTraceEvent>) { e.subtraces.addAll(l) }
        @JvmStatic fun addCounterSet(e: PerfTraceEvent, c: PerfCounterSet) { e.counters = c }
    }
}
