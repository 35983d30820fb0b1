// Stand-in for AdColony SDK internals named by TransparentBackgroundAction (not served).
package com.adcolony.sdk

import org.json.JSONObject

class Message(private val json: JSONObject = JSONObject()) { fun data() = json }

object ParamReader { @JvmStatic fun readFlag(data: JSONObject, key: String) = data.optBoolean(key) }

class ViewHost {
    @JvmField var transparent = false
    companion object { @JvmStatic fun setTransparent(host: ViewHost, value: Boolean) { host.transparent = value } }
}
