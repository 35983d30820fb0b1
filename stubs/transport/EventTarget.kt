// Stand-in for the event transport's destination types (not served).
package transport

import transportapi.DeliveryPriority

class EventTarget(private val priority: DeliveryPriority) {
    fun getPriority() = priority
    fun withPriority(p: DeliveryPriority) = EventTarget(p)
}
