/*
 * Subclasses override only the events they need. Because onPriorityAdReady delegates to
 * onAdSplashReady, overriding just the latter handles both kinds of ready ad.
 */
package app.ads.callback;

import ads.AdSettings;

/** App-side ad flow listener: every event is a no-op unless overridden. */
public class AdEventListener {
    public void onAdSplashReady() {}

    /** A priority splash ad is ready: handled like any ready splash ad. */
    public void onPriorityAdReady() { onAdSplashReady(); }

    public void onNormalInterSplashLoaded() {}

    /**
     * Receives the interstitial slot, carrying its AdMob or MAX ad and its load state.
     */
    public void onInterstitialLoad(AdSettings ad) {}

    public void onAdFailedToLoad() {}

    public void onAdFailedToShow() {}

    public void onAdOpened() {}

    public void onAdImpression() {}

    public void onAdClosed() {}

    public void onAdDismissed() {}

    public void onAdActivityEnd() {}

    /** The flow goes on to the next screen or action. */
    public void onNextAction() {}
}
