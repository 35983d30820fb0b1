// Stand-in for the AppLovin player's listener-set internals (not served).
package com.applovin.exoplayer2.l

class p_2 {
    fun interface a<T> { fun invoke(o: T) }
    fun interface b_2<T> { fun invoke(o: T, flags: m_2) }
}

class m_2
