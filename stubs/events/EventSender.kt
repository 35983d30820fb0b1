// Stand-in for the Facebook SDK's app-event sender and indexing scheduler (not served).
package events

import java.util.Timer

class EventSender

class IndexingScheduler {
    @JvmField var timer: Timer? = null
    @JvmField var pending: Any? = null
    companion object { const val TAG = "IndexingScheduler" }
}
