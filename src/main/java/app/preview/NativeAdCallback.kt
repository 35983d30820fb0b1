/*
 * Observer body for the gallery native ad: a non-null ad is populated into the binding's
 * adContainer through AppOpenState, using includeAd's shimmer layout, while null, as posted after
 * a failed load, hides adContainer entirely.
 */
package app.preview

import android.util.Log
import android.view.View
import app.ads.callback.AppOpenState
import app.ads.model.NativeAdItem

class NativeAdCallback(val fragment: GalleryFragment) : (NativeAdItem?) -> Unit {
    override fun invoke(loadedAd: NativeAdItem?) {
        val nativeAd = loadedAd
        if (nativeAd != null) {
            Log.i(fragment.logTag, "showAdsGallery: populateNativeAdView")
            AppOpenState.getInstance().populateNativeAdView(
                fragment.requireActivity(),
                nativeAd,
                fragment.getBinding().adContainer,
                fragment.getBinding().includeAd.shimmerLayout
            )
        } else {
            fragment.getBinding().adContainer.visibility = View.GONE
        }
    }
}
