// Stand-in for the AppLovin SDK's bundled player internals (not served): types the dispatchers name.
package com.applovin.exoplayer2.e.j

class a { companion object { @JvmStatic fun d() = arrayOf<com.applovin.exoplayer2.e.h_2>() } }
