// Stand-in for the in-app-messaging display (not served): nothing is ever shown.
package display

import events.DisplayCallbacks
import model.MessageData

class MessageDisplay {
    @JvmField var activeMessage: MessageData? = null
    @JvmField var activeCallbacks: DisplayCallbacks? = null
    fun showActive(activity: android.app.Activity?) {}
}
