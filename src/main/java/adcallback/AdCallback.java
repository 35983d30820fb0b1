/*
 * Base class for the callbacks that the interstitial and splash managers call as an ad loads,
 * shows and ends. Subclasses override only the events they need. onNextAction is the signal to
 * move on, whether or not an ad appeared.
 */
package adcallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Callback of the ad managers' loads and shows: every event is a no-op unless overridden. */
public class AdCallback {
    public void onInterstitialLoad(InterstitialAd interstitialAd) {}

    public void onAdFailedToLoad(LoadAdError error) {}

    /** A splash ad is loaded and may be shown. */
    public void onAdSplashReady() {}

    public void onAdOpened() {}

    public void onAdImpression() {}

    public void onAdClicked() {}

    public void onAdFailedToShow(AdError error) {}

    public void onAdClosed() {}

    public void onAdActivityEnd() {}

    /** The flow goes on (no ad, or the ad is done). */
    public void onNextAction() {}
}
