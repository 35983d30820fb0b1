// Stand-in for the AppLovin SDK's bundled player internals (not served): types the dispatchers name.
package com.applovin.exoplayer2.m

import android.view.Display
import com.applovin.exoplayer2.c.e_2

class m_2 {
    class b_2 { fun interface a { fun onDefaultDisplayChanged(display: Display) } }
    companion object { @JvmStatic fun a(x: m_2, display: Display) {} }
}

class n_2 {
    class a {
        companion object {
            @JvmStatic fun f(x: a, y: String) {}
            @JvmStatic fun d(x: a, y: e_2) {}
            @JvmStatic fun h(x: a, y: o_2) {}
            @JvmStatic fun e(x: a, y: e_2) {}
            @JvmStatic fun c(x: a?, y: com.applovin.exoplayer2.v_2?, z: com.applovin.exoplayer2.c.h_2?) {}
        }
    }
}

class o_2
