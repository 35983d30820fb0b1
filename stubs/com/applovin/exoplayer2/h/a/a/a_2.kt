// Stand-in for the AppLovin SDK's bundled player internals (not served): types the dispatchers name.
package com.applovin.exoplayer2.h.a.a

class a_2 : com.applovin.exoplayer2.g_2 { companion object { @JvmStatic fun b(bundle: android.os.Bundle) = a_2() } }
