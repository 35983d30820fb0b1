// Stand-in for the AppLovin SDK's bundled player internals (not served): types the dispatchers name.
package com.applovin.exoplayer2.b

import com.applovin.exoplayer2.c.e_2

class g_2 {
    class a {
        companion object {
            @JvmStatic fun h(x: a, y: e_2) {}
            @JvmStatic fun j(x: a, y: Exception) {}
            @JvmStatic fun b(x: a, y: e_2) {}
            @JvmStatic fun d(x: a, y: Exception) {}
            @JvmStatic fun f(x: a?, y: com.applovin.exoplayer2.v_2?, z: com.applovin.exoplayer2.c.h_2?) {}
        }
    }
}
