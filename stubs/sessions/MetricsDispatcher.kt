// Stand-in for the sessions SDK's metric dispatch (not served).
package sessions

class MetricsDispatcher { fun dispatch(payload: Any?, kind: Int) {} }

class PendingMetric(@JvmField val payload: Any?, @JvmField val kind: Int)
