// Stand-in for Facebook SDK internals the dispatchers name (not served): feature flags are off.
package com.facebook.internal

class l_2 {
    fun interface a { fun e(enabled: Boolean) }
    enum class b_2 { CrashShield, ThreadCheck }
    companion object { @JvmStatic fun c(feature: b_2) = false }
}

object e0_2 { @JvmStatic fun x() = false }

object f0_2 { @JvmStatic fun c(batch: sdk.RequestBatch) {} }

class y_2 { interface a }
