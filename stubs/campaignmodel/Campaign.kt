// Stand-in for the in-app-messaging campaign proto (not served).
package campaignmodel

class Campaign(private val kind: Int, private val first: Window, private val second: Window) {
    class Window(private val start: Long, private val end: Long) { fun startMillis() = start; fun endMillis() = end }
    fun payloadKind() = kind
    fun firstWindow() = first
    fun secondWindow() = second
}
