// Stand-in for Firebase Remote Config's values and fetch error (not served).
package remoteconfig

class ConfigValues(private val values: Map<String, String> = emptyMap()) {
    /**
     * Only true, in any letter case, counts as true here; Firebase Remote Config also accepts 1,
     * t, yes, y and on.
     */
    fun getBoolean(key: String) = values[key].toBoolean()
    fun getString(key: String) = values[key] ?: ""
}

class ConfigFetchException : Exception()
