// Stand-in for a library event and its handler (not served).
package events

open class Event

fun interface EventHandler { fun handle(event: Event) }
