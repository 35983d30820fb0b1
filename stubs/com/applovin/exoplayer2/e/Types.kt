// Stand-in for the AppLovin SDK's bundled player internals (not served): types the dispatchers name.
package com.applovin.exoplayer2.e

import android.net.Uri

class h_2

interface l_2 {
    fun createExtractors(): Array<h_2>
    fun a(uri: Uri, map: Map<String, List<String>>): Array<h_2>
}

class b0_2 { companion object { @JvmStatic fun a(f: l_2, uri: Uri, map: Map<String, List<String>>) = f.createExtractors() } }
