// Stand-in for the event transport's SQLite event store (not served): the members the dispatchers call.
package eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.android.gms.tasks.OnSuccessListener
import transport.EventTarget

class EventDatabase(@JvmField val config: Config = Config()) {
    class Config { fun getPageSize() = 200 }
    open class Metadata(@JvmField val key: String?, @JvmField val value: String?)
    fun interface DbFunction<A, B> { fun apply(obj: A): B }

    /**
     * Each load here returns an empty list and recordDelivered does nothing, unlike the
     * transport's real SQLite store, which reads and updates its stored rows.
     */
    fun loadEvents(db: SQLiteDatabase, target: EventTarget, limit: Int): MutableList<StoredEventValue> = ArrayList()
    fun loadPending(target: EventTarget?): List<StoredEventValue> = ArrayList()
    fun loadActiveDestinations(): List<EventTarget> = ArrayList()
    fun recordDelivered(events: Iterable<Any?>) {}

    companion object {
        @JvmStatic fun withCursor(cursor: Cursor, op: persistence.SqlStore.Operation): Any? =
            try { op.apply(cursor) } finally { cursor.close() }
    }
}

class EventData(private val metadata: Map<String?, String?> = HashMap()) {
    fun toBuilder() = Builder(HashMap(metadata))
    class Builder(private val metadata: HashMap<String?, String?>) {
        fun addMetadata(key: String?, value: String?) = apply { metadata[key] = value }
        fun build() = EventData(metadata)
    }
}

class StoredEventValue(private val id: Long, private val target: EventTarget, private val event: EventData) {
    fun getId() = id
    fun getTarget() = target
    fun getEvent() = event
}

class EventListenerBridge(logger: messaging.EventLogger, message: model.MessageData, kind: Int, extra: Any?) :
    OnSuccessListener<String> {
    override fun onSuccess(id: String) {}
}
