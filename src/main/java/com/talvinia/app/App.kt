/*
 * Keeps one process-wide App reference, assigned in onCreate, and wraps the private "app_prefs"
 * SharedPreferences with typed get and put helpers. The put helpers write through apply, so the
 * value changes in memory at once and reaches disk later. Every companion accessor returns that
 * same instance, whatever its name, so prefs, config and ad-store callers all share one object and
 * one preferences file. The f.c fields and the two native-ad LiveData are plain holders that this
 * class never fills itself; other code sets and observes them.
 */
package com.talvinia.app

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.model.NativeAdItem

/**
 * The application. It is also the preferences wrapper, the store of loaded ads and the holder of
 * the remote config, which every accessor of the companion hands out.
 */
class App : Application() {
    var preferences: SharedPreferences? = null
    var interMagnifier: f.c? = null
    var interGallery: f.c? = null
    var interTutorial: f.c? = null
    var interOther: f.c? = null
    /**
     * Has no backing field: it reads interOther on each access, so assigning interOther also
     * changes what adSettings returns.
     */
    val adSettings: f.c? get() = interOther
    val nativeAd = MutableLiveData<NativeAdItem?>()
    val nativeAdGallery = MutableLiveData<NativeAdItem?>()
    // Remote language list; there is no remote config here, so it stays null.
    val languageConfig: LiveData<List<String>>? = null

    override fun onCreate() {
        super.onCreate()
        // instance is set before preferences; until this runs, getInstance and every helper below
        // throw on their !! checks.
        instance = this
        preferences = getSharedPreferences("app_prefs", MODE_PRIVATE)
    }

    fun getString(key: String, def: String?): String? = preferences!!.getString(key, def)
    fun putString(key: String, value: String?) = preferences!!.edit().putString(key, value).apply()
    fun getBoolean(key: String, def: Boolean): Boolean = preferences!!.getBoolean(key, def)
    fun putBoolean(key: String, value: Boolean) = preferences!!.edit().putBoolean(key, value).apply()
    fun getInt(key: String, def: Int): Int = preferences!!.getInt(key, def)

    companion object {
        @JvmField var instance: App? = null
        fun getInstance(): App = instance!!
        @get:JvmName("prefsValue") val prefs: App get() = getInstance()
        fun prefs(): App = getInstance()
        fun preferences(): App = getInstance()
        fun getPrefs(): App = getInstance()
        fun getPreference(): App = getInstance()
        fun getPreferences(): App = getInstance()
        fun getStorageCommon(): App = getInstance()
        fun getAdStore(): App = getInstance()
        fun getConfig(): App = getInstance()
        fun getRemoteConfig(): App = getInstance()
        fun getAdManager(): App = getInstance()
    }
}
