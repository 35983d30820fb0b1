/*
 * Watches an interstitial while it is shown. Close and show-failure events go to the callback.
 * After either one, the ad held in the wrapper's maxAd is loaded again.
 */
package app.ads.callback;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adcallback.AdCallback;
import ads.AdSettings;
import preview.InterstitialHelper.InterstitialShowCallback;

public final class InterstitialReloadListener extends AdCallback {
    public final AdSettings adWrapper;
    /**
     * The constructor sets this to true, so both reload branches run. adWrapper.maxAd must be
     * non-null by the time a close or a show failure arrives.
     */
    public final boolean reloadOnFail;
    public final AdEventListener listener;

    public InterstitialReloadListener(InterstitialShowCallback callback, AdSettings adWrapper) {
            this.listener = callback;
            this.reloadOnFail = true;
            this.adWrapper = adWrapper;
    }

    @Override
    public final void onAdFailedToShow(@Nullable AdError adError) {
        listener.onAdFailedToShow();
        if (this.reloadOnFail) {
            this.adWrapper.maxAd.loadAd();
        }
    }

    @Override
    public final void onAdClicked() {
        // no-op
    }

    /**
     * A load is only logged, and the listener is not told.
     */
    @Override
    public final void onInterstitialLoad(@Nullable InterstitialAd interstitialAd) {
        Log.d("AperoAd", "Max inter onAdLoaded:");
    }

    @Override
    public final void onAdClosed() {
        // The listener gets onAdClosed before onNextAction. The reload is started only after both
        // calls return.
        AdEventListener adEventListener = this.listener;
        adEventListener.onAdClosed();
        adEventListener.onNextAction();
        // load the next interstitial once this one is closed
        if (this.reloadOnFail) {
            this.adWrapper.maxAd.loadAd();
        }
    }
}
