// Stand-in for the crash SDK's deferred analytics proxy (not served).
package analytics

import breadcrumbs.EventHandler
import breadcrumbs.HandlerRegistry

class DeferredEventProxy(@JvmField var source: HandlerRegistry) {
    @JvmField val pendingHandlers: MutableList<EventHandler> = ArrayList()
}
