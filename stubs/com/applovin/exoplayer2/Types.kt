// Stand-in for the AppLovin SDK's bundled player internals (not served): types the dispatchers name.
package com.applovin.exoplayer2

import android.os.Bundle

interface g_2 { fun interface a<T : g_2> { fun fromBundle(bundle: Bundle): T } }

class a0_2(private val kind: Int) : reactive.Condition { override fun test(input: Any?) = input == true }

class ab_2 { class c : g_2 { companion object { @JvmStatic fun b(bundle: Bundle) = c() } } }

class an : g_2 { class a { companion object { @JvmStatic fun b(bundle: Bundle) = an() } } }

class ba_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle) = ba_2() } }

class o_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle) = o_2() } }

class ac_2

class v_2
