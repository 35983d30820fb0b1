// Stand-in for the event transport's startup scheduler (not served).
package scheduling

import transport.EventTarget

class StartupScheduler(@JvmField val store: eventstore.EventDatabase, @JvmField val workScheduler: WorkScheduler) {
    class WorkScheduler { fun schedule(target: EventTarget, attempt: Int) {} }
}
