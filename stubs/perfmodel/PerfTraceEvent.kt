// Stand-in for Firebase Performance's trace protos (not served).
package perfmodel

enum class PerfApplicationState { FOREGROUND_BACKGROUND }

class PerfCounterSet

class PerfTraceEvent {
    class PerfTraceEventBuilder {
        @JvmField val instance = PerfTraceEvent()
        /**
         * Setters here drop their values; a protobuf builder stores them.
         */
        fun setName(n: String) {}
        fun setStartTime(t: Long) {}
        fun setDuration(d: Long) {}
        fun copyOnWrite() {}
        fun build() = instance
        fun o() = instance
    }

    companion object {
        @JvmStatic fun newBuilder() = PerfTraceEventBuilder()
        @JvmStatic fun addAllSubtraces(e: PerfTraceEvent, l: List<PerfTraceEvent>) {}
        @JvmStatic fun addCounterSet(e: PerfTraceEvent, c: PerfCounterSet) {}
    }
}
