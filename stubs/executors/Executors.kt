// Stand-in for the library executors' future and thread factory (not served).
package executors

import android.os.StrictMode

class DelegatingFuture { open class Completer { fun setException(e: Exception) = true } }

class PriorityThreadFactory(@JvmField val threadPriority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)
