// Stand-in for the Facebook SDK's event tracker flag (not served).
package tracking

import java.util.concurrent.atomic.AtomicBoolean

object EventTracker { @JvmField val enabled = AtomicBoolean(false) }
