// Stand-in for the AppLovin SDK's bundled player internals (not served): types the dispatchers name.
package com.applovin.exoplayer2.e.g

class g_2 { companion object { @JvmStatic fun g() = arrayOf<com.applovin.exoplayer2.e.h_2>() } }
