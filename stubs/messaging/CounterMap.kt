// Stand-in for the in-app-messaging rate-limit and impression stores (not served).
package messaging

import impressions.ProtoBuilder

class Counter(private var count: Long = 0L) {
    fun getCount() = count
    companion object {
        @JvmStatic fun toBuilder(c: Counter) = ProtoBuilder(Counter(c.count))
        @JvmStatic fun clearPrevious(c: Counter) {}
        @JvmStatic fun setCount(c: Counter, n: Long) { c.count = n }
    }
}

class CounterMap(private val counters: MutableMap<String, Counter> = HashMap()) {
    fun getCounterOrDefault(key: String, def: Counter) = counters[key] ?: def
    companion object {
        @JvmStatic fun getDefaultInstance() = CounterMap()
        @JvmStatic fun toBuilder(m: CounterMap) = ProtoBuilder(CounterMap(HashMap(m.counters)))
        @JvmStatic fun mutableCounters(m: CounterMap) = m.counters
    }
}

class ImpressionStore(@JvmField val storage: Any?) {
    @JvmField var cachedImpressions: rx.MaybeValue<*>? = null
}

class MessageCallbacks(@JvmField val eventLogger: EventLogger, @JvmField val message: model.MessageData)

class ResponseHolder { @JvmField var response: impressions.FetchResponse? = null }
