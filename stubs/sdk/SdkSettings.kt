// Stand-in for the Facebook SDK's settings holder (not served).
package sdk

import android.content.Context

object SdkSettings {
    lateinit var context: Context
    @JvmStatic fun getApplicationContext(): Context = context
}
