// Stand-in for the in-app-messaging display callbacks (not served).
package events

interface DisplayCallbacks { enum class DismissType }
