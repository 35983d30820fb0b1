// Stand-in for the AppLovin SDK's bundled player internals (not served): types the dispatchers name.
package com.applovin.exoplayer2.c

class e_2

class h_2

open class i_2 { fun interface a { fun releaseOutputBuffer(buffer: i_2) } }
