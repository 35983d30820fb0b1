// Stand-in for the AppLovin SDK's bundled player internals (not served): types the dispatchers name.
package com.applovin.exoplayer2.m.a

class i_2 { companion object { @JvmStatic fun a(x: i_2) {} } }
