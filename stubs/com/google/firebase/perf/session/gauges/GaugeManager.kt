// Stand-in for Firebase Performance's gauge manager (not served): no gauges are collected.
package com.google.firebase.perf.session.gauges

class GaugeManager { companion object { @JvmStatic fun d(m: GaugeManager?, sessionId: String?, appState: o7.d_2?) {} } }
