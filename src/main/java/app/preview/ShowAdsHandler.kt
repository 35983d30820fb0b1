/*
 * Receives the loaded native ad for HomeFragment. A non-null ad is shown through AdsManager in
 * frameBottom together with its shimmer layout, while null hides frameBottom. The binding is cast
 * to NativeAdBinding, so any other binding type throws ClassCastException.
 */
package app.preview

import android.util.Log
import android.view.View
import app.ads.callback.AdsManager
import app.ads.model.NativeAdItem as NativeAdData
import app.binding.NativeAdBinding

internal class ShowAdsHandler(
    private val homeFragment: HomeFragment,
) : (NativeAdData?) -> Unit {
    override fun invoke(nativeAd: NativeAdData?) {
        Log.d(homeFragment.tagName, "showAdsHome: \$$nativeAd")
        if (nativeAd != null) {
            AdsManager.getInstance().showNativeAd(
                homeFragment.requireActivity(),
                nativeAd,
                (homeFragment.binding() as NativeAdBinding).frameBottom,
                (homeFragment.binding() as NativeAdBinding).shimmerAdBinding.shimmerLayout
            )
        } else {
            (homeFragment.binding() as NativeAdBinding).frameBottom.visibility = View.GONE
        }
    }
}
