// Stand-in for the crash SDK's breadcrumb handler registry (not served).
package breadcrumbs

interface EventHandler

fun interface HandlerRegistry { fun register(handler: EventHandler) }

class DisabledRegistry : HandlerRegistry { override fun register(handler: EventHandler) {} }
