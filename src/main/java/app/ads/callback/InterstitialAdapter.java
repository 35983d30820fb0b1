/*
 * Adapts AdMob interstitial callbacks to an AdEventListener by calling the listener method of the
 * same name and dropping each error object.
 */
package app.ads.callback;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import adcallback.AdCallback;

/**
 * Forwards AdMob interstitial load, open, show-failure and next-action events.
 * Close and impression events are not forwarded.
 */
public final class InterstitialAdapter extends AdCallback {
    public final AdEventListener listener;

    public InterstitialAdapter(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(@Nullable LoadAdError adError) {
        listener.onAdFailedToLoad();
    }

    @Override
    public final void onAdOpened() {
        listener.onAdOpened();
    }

    @Override
    public final void onAdFailedToShow(@Nullable AdError adError) {
        listener.onAdFailedToShow();
    }

    /**
     * Closes are not forwarded, so this is the call the listener can use to move on after the ad.
     */
    @Override
    public final void onNextAction() {
        listener.onNextAction();
    }
}
