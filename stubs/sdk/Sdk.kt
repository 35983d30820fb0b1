// Stand-in for the Facebook SDK's executor holder (not served).
package sdk

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object Sdk {
    private val executor by lazy { Executors.newSingleThreadExecutor() }
    @JvmStatic fun getExecutor(): Executor = executor
}
