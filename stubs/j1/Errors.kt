// Stand-in for the Facebook SDK's exceptions (not served).
package j1

open class l_2(message: String? = null) : RuntimeException(message)

class t_2(@JvmField val d: RequestError) : l_2() {
    class RequestError(@JvmField val f: String?, @JvmField val d: Int) { fun c(): String? = f }
}
