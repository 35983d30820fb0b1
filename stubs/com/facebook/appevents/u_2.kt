// Stand-in for the Facebook SDK's app-events internals (not served).
package com.facebook.appevents

import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicBoolean

class u_2 {
    object a_4 { @JvmStatic fun b() { d.set(true) } }
    companion object {
        @JvmField val d = AtomicBoolean()
        lateinit var c_3: SharedPreferences
    }
}

class d_2
