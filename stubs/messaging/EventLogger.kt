// Stand-in for the in-app-messaging internals the dispatchers name (not served).
package messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import events.EventRecord
import impressions.ProtoBuilder
import model.LimitRule
import model.MessageData
import rx.MaybeValue
import java.util.concurrent.Executor

class EventLogger(@JvmField val sink: Any?, @JvmField val executor: Executor) {
    class Installations { @JvmField val id: Task<String> = Tasks.forResult("") }
    class Listeners(@JvmField val executor: Executor) {
        @JvmField val clickListeners = HashMap<Any, Any?>()
        @JvmField val dismissListeners = HashMap<Any, Any?>()
    }
    @JvmField val installations = Installations()
    @JvmField val listeners = Listeners(executor)
    fun newEventBuilder(message: MessageData?, installationId: String?) = ProtoBuilder(EventRecord())
    fun logEvent(message: MessageData, name: String, withParams: Boolean) {}
}

class LimitChecker {
    fun loadCounters(): MaybeValue<CounterMap> = MaybeValue()
    fun newCounter() = Counter()
}

class DisplayGate(@JvmField val limitChecker: LimitChecker, @JvmField val limitRule: LimitRule)

class CounterUpdater(@JvmField val checker: LimitChecker, @JvmField val rule: LimitRule)

class LimitCheck(@JvmField val kind: Int)
