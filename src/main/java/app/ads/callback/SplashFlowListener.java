/*
 * Being a class rather than an interface, a listener overrides only the events it needs;
 * onNativeAdLoaded passes the loaded item with its layout.
 */
package app.ads.callback;

import app.ads.model.NativeAdItem;

/** Listener for native and banner ad results: every event is a no-op unless overridden. */
public class SplashFlowListener {
    public void onNativeAdLoaded(NativeAdItem nativeAd) {}

    public void onAdFailedToLoad() {}

    public void onAdFailedToShow() {}

    /** An ad was shown. */
    public void onShown() {}
}
