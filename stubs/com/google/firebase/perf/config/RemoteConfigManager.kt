// Stand-in for Firebase Performance's remote config manager (not served).
package com.google.firebase.perf.config

class RemoteConfigManager { companion object { @JvmStatic fun b(m: RemoteConfigManager, e: Exception) {} } }
