package app.preview

import android.util.Log
import android.view.View
import app.ads.callback.AdsManager
import app.ads.model.NativeAdItem as NativeAdData
import app.binding.NativeAdBinding

/**
 * Displays the home native ad. A non-null ad is shown in frameBottom with its shimmer, and null
 * hides frameBottom.
 */
internal class ShowAdsHandler(
    private val activity: HomeFragment,
) : (NativeAdData?) -> Unit {
    override fun invoke(nativeAd: NativeAdData?) {
        Log.d(activity.tagName, "showAdsHome: \$$nativeAd")
        if (nativeAd != null) {
            AdsManager.getInstance().showNativeAd(
                activity.requireActivity(),
                nativeAd,
                (activity.binding() as NativeAdBinding).frameBottom,
                (activity.binding() as NativeAdBinding).shimmerAdBinding.shimmerLayout
            )
        } else {
            (activity.binding() as NativeAdBinding).frameBottom.visibility = View.GONE
        }
    }
}
