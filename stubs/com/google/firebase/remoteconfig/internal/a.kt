// Stand-in for Firebase Remote Config's fetch handler internals (not served).
package com.google.firebase.remoteconfig.internal

import android.content.SharedPreferences

class a(@JvmField val h: Metadata) {
    class Metadata(@JvmField val a: SharedPreferences) { @JvmField val b = Any(); fun c() {}; fun d() {} }
}
