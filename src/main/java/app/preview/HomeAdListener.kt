/*
 * Forwards native-ad load results for the home screen to the shared ad store. A failure posts null
 * to the store's nativeAd value and a load posts the ad itself; a load or an impression also sets
 * the fragment's adsShown flag.
 */
package app.preview

import android.util.Log
import com.talvinia.app.App

class HomeAdListener(val homeFragment: HomeFragment) : e.u_2() {
    override fun b() {
        Log.d(homeFragment.tagName, "onAdFailedToLoad: ")
        App.Companion.getAdStore().nativeAd.postValue(null)
    }

    override fun i(nativeAd: f.d_2?) {
        Log.d(homeFragment.tagName, "onNativeAdLoaded: ")
        App.Companion.getAdStore().nativeAd.postValue(nativeAd)
        homeFragment.adsShown = true
        Log.i(homeFragment.tagName, "onNativeAdLoaded: isAdsShow =true")
    }

    override fun d() {
        Log.i(homeFragment.tagName, "onAdImpression: ")
        Log.i(homeFragment.tagName, "onAdImpression: isAdsshow = ${homeFragment.adsShown}")
        homeFragment.adsShown = true
    }
}
