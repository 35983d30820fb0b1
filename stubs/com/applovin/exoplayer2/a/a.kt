// Stand-in for the AppLovin SDK's bundled player internals (not served): types the dispatchers name.
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.an

class b_2 { class a }

class a {
    companion object {
        @JvmStatic fun V(x: b_2.a?, y: ac_2?, z: b_2?) {}
        @JvmStatic fun R(x: b_2.a?, y: com.applovin.exoplayer2.c.e_2?, z: b_2?) {}
        @JvmStatic fun M(x: a?, y: an?, z: b_2?, flags: com.applovin.exoplayer2.l.m_2) {}
        @JvmStatic fun E(x: b_2.a?, y: String?, z: b_2?) {}
        @JvmStatic fun v(x: b_2.a?, y: com.applovin.exoplayer2.m.o_2?, z: b_2?) {}
        @JvmStatic fun b0(x: a) {}
    }
}
