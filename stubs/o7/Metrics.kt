// Stand-in for Firebase Performance's metric protos (not served).
package o7

import impressions.ProtoBuilder

class d_2
class m_2
class g_2

class i_2 {
    companion object {
        @JvmStatic fun N() = ProtoBuilder(i_2())
        @JvmStatic fun J(m: i_2, t: m_2?) {}
        @JvmStatic fun I(m: i_2, n: g_2?) {}
    }
}
