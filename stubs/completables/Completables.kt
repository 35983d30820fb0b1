// Stand-in for the reactive library's completables (not served).
package completables

import callbacks.ThrowingRunnable
import functions.Action
import functions.Consumer

open class ActionCompletable(@JvmField val action: Action)

class PeekCompletable(@JvmField val source: ActionCompletable, @JvmField val onError: Consumer<Any?>, @JvmField val onComplete: ThrowingRunnable)
