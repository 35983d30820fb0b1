/*
 * Receives the result of an AdMob interstitial load, stores a loaded ad in the shared AdSettings
 * wrapper and hands that wrapper to the interstitial callback. Load and show failures are
 * forwarded without their error objects.
 */
package app.ads.callback;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adcallback.AdCallback;
import ads.AdSettings;
import preview.InterstitialHelper.InterstitialCallback;

public final class AdmobInterstitialLoader extends AdCallback {
    public final AdSettings adWrapper;
    public final AdEventListener listener;

    public AdmobInterstitialLoader(AdSettings adWrapper, InterstitialCallback callback) {
        this.adWrapper = adWrapper;
        this.listener = callback;
    }

    @Override
    public final void onAdFailedToLoad(@Nullable LoadAdError adError) {
        listener.onAdFailedToLoad();
    }

    /**
     * The ad is stored before the listener runs, so the wrapper it receives already holds it. A
     * null ad is stored and forwarded without a check.
     */
    @Override
    public final void onInterstitialLoad(@Nullable InterstitialAd interstitialAd) {
        Log.d("AperoAd", "Admob onInterstitialLoad");
        AdSettings wrapper = this.adWrapper;
        wrapper.setAdmobAd(interstitialAd);
        listener.onInterstitialLoad(wrapper);
    }

    @Override
    public final void onAdFailedToShow(@Nullable AdError adError) {
        listener.onAdFailedToShow();
    }
}
