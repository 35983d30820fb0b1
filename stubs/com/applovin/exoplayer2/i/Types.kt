// Stand-in for the AppLovin SDK's bundled player internals (not served): types the dispatchers name.
package com.applovin.exoplayer2.i

class k_2 : com.applovin.exoplayer2.c.i_2()

class d_2 { fun a(buffer: k_2) {} }
