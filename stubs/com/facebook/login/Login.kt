// Stand-in for Facebook Login's handler internals (not served): results go nowhere.
package com.facebook.login

import android.os.Bundle

class r_2 { class d_2 }

open class b_2 {
    fun m(bundle: Bundle, request: r_2.d_2) {}
    fun u(request: r_2.d_2, bundle: Bundle?, error: j1.l_2?) {}
}

open class y_2 {
    fun m(bundle: Bundle, request: r_2.d_2) {}
    fun v(bundle: Bundle, request: r_2.d_2) {}
    fun u(request: r_2.d_2, error: String?, message: String?, code: String?) {}
}
