// Stand-in for the app's remote config fetch helpers (Firebase Remote Config not served).
package remote

class RemoteConfigLoader(@JvmField val tag: String) { fun onFetchFailed() {} }

class FetchCompletion(private val loader: RemoteConfigLoader) { fun invoke() {} }
