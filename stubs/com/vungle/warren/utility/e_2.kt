// Stand-in for the Vungle SDK utility e_2 (not served): h clamps a value into [min, max]; v logs a
// caught exception.
package com.vungle.warren.utility

import android.util.Log

object e_2 {
    @JvmStatic
    fun h(value: Int, min: Int, max: Int) = value.coerceIn(min, max)

    @JvmStatic
    fun v(e: Throwable) {
        Log.w("Vungle", e)
    }
}
