/*
 * Listener on an AdMob banner that ends the loading placeholder whatever the result. On load it
 * stops and hides the shimmer, shows the container and calls onLoaded. On failure it stops and
 * hides the shimmer, removes the container's children and calls onFailed.
 */
package app.ads.admob;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads.callback.AdmobBannerCallback;

/** Banner result: the shimmer goes away; a failed banner leaves its container empty. */
public final class AdmobBannerListener extends AdListener {
    private final ShimmerFrameLayout shimmer;
    private final FrameLayout container;
    private final AdmobBannerCallback callback;

    public AdmobBannerListener(AdmobManager manager, ShimmerFrameLayout shimmer, FrameLayout container, AdView adView, AdmobBannerCallback callback) {
        this.shimmer = shimmer;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded() {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        // The container is made visible only on success; a failure leaves its visibility
        // unchanged.
        container.setVisibility(View.VISIBLE);
        callback.onLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        container.removeAllViews();
        callback.onFailed();
    }
}
