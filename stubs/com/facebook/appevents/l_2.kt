// Stand-in for the Facebook SDK's app events logger (not served): events go nowhere.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle

class l_2(context: Context?, appId: String?) {
    fun d(parameters: Bundle, eventName: String) {}
    fun f(eventName: String, parameters: Bundle) {}
}
