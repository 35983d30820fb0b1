// Stand-in for the event transport's SQL store types (not served).
package persistence

class SqlStore(@JvmField val clock: Clock = Clock()) {
    fun interface Operation { fun apply(input: Any?): Any? }
    class Metadata(key: String?, value: String?) : eventstore.EventDatabase.Metadata(key, value)
    class Clock { fun currentTime() = System.currentTimeMillis() }
}

class EventStorage { fun cleanUp(): Any? = null }
