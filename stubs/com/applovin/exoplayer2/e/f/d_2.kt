// Stand-in for the AppLovin SDK's bundled player internals (not served): types the dispatchers name.
package com.applovin.exoplayer2.e.f

class d_2 { companion object { @JvmStatic fun e() = arrayOf<com.applovin.exoplayer2.e.h_2>() } }
