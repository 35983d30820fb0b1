/*
 * Implements the AppLovin MAX listener for one interstitial load. On success it puts the
 * MaxInterstitialAd into the AdSettings wrapper, marks it loaded and hands the wrapper to the
 * interstitial callback. Failures and hiding are forwarded without details, and display and click
 * events are ignored.
 */
package app.ads.callback;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.AdLoadState;
import ads.AdSettings;
import preview.InterstitialHelper.InterstitialCallback;

public final class MaxInterstitialListener implements MaxAdListener {
    public final AdSettings adWrapper;
    public final MaxInterstitialAd maxAd;
    public final AdEventListener listener;

    public MaxInterstitialListener(AdSettings adWrapper, MaxInterstitialAd maxAd, InterstitialCallback callback) {
            this.adWrapper = adWrapper;
            this.maxAd = maxAd;
            this.listener = callback;
    }

    /**
     * The ad and AD_LOADED are written before the callback runs, so the wrapper it receives is
     * complete. The MaxAd argument is unused, and the stored ad is the one given to the
     * constructor.
     */
    @Override
    public final void onAdLoaded(MaxAd ad) {
        Log.d("AperoAd", "Max onInterstitialLoad: ");
        AdSettings adWrapper = this.adWrapper;
        adWrapper.maxAd = this.maxAd;
        adWrapper.loadState = AdLoadState.AD_LOADED;
        listener.onInterstitialLoad(adWrapper);
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        listener.onAdFailedToLoad();
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        // no-op
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        // no-op
    }

    /**
     * Hiding reports onAdClosed only, and no onNextAction is sent.
     */
    @Override
    public final void onAdHidden(MaxAd ad) {
        listener.onAdClosed();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        listener.onAdFailedToShow();
    }
}
