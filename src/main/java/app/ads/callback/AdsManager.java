/*
 * Single shared facade for showing ads. showNativeAd hands the work to
 * AppOpenState.populateNativeAdView, and adConfig is the AdsConfig fetched when this instance is
 * created.
 */
package app.ads.callback;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.config.AdsConfig;
import app.ads.model.NativeAdItem;

/** Shows loaded ads in the app's containers. */
public final class AdsManager {
    private static final AdsManager INSTANCE = new AdsManager();

    public final AdsConfig adConfig = AdsConfig.getInstance();

    public static AdsManager getInstance() { return INSTANCE; }

    public void showNativeAd(Activity activity, NativeAdItem nativeAd, FrameLayout container, ShimmerFrameLayout shimmer) {
        AppOpenState.getInstance().populateNativeAdView(activity, nativeAd, container, shimmer);
    }
}
