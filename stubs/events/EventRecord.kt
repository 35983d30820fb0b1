// Stand-in for the in-app-messaging analytics event proto (not served).
package events

enum class LoggedEventType { IMPRESSION_EVENT_TYPE }

class EventRecord {
    private var type: LoggedEventType? = null
    fun h(): ByteArray = type.toString().toByteArray()
    companion object { @JvmStatic fun setType(r: EventRecord, t: LoggedEventType) { r.type = t } }
}
