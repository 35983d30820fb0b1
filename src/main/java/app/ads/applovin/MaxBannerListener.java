/*
 * Listener on a MAX banner view that ends the shimmer placeholder when the load result arrives.
 * Success shows the container and calls onLoaded; failure empties the container and calls
 * onFailed. Display, hide, click and display-failure events need no action here and are left
 * empty.
 */
package app.ads.applovin;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.callback.MaxBannerCallback;

/** MAX banner result: the shimmer goes away; a failed banner leaves its container empty. */
public final class MaxBannerListener implements MaxAdViewAdListener {
    private final ShimmerFrameLayout shimmer;
    private final FrameLayout container;
    private final MaxBannerCallback callback;

    public MaxBannerListener(AppLovinManager manager, ShimmerFrameLayout shimmer, FrameLayout container, MaxBannerCallback callback) {
        this.shimmer = shimmer;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // The shimmer's animation is stopped before it is hidden, so it is ended rather than just
        // covered.
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        callback.onLoaded();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        container.removeAllViews();
        // On failure the container's visibility is not touched, so it keeps its earlier state.
        callback.onFailed();
    }

    @Override public void onAdDisplayed(MaxAd ad) {}

    @Override public void onAdHidden(MaxAd ad) {}

    @Override public void onAdClicked(MaxAd ad) {}

    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
}
