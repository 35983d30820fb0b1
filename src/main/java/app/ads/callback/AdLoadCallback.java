/*
 * Relays AdMob load and display events to an AdEventListener, each to the listener method of the
 * same name, including load failure and the end of the ad activity. Clicks are dropped and
 * impressions are not overridden here.
 */
package app.ads.callback;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import adcallback.AdCallback;

public final class AdLoadCallback extends AdCallback {
    public final AdEventListener listener;

    public AdLoadCallback(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        // no-op
    }

    /**
     * The LoadAdError is discarded, so the listener learns only that loading failed, not why.
     */
    @Override
    public final void onAdFailedToLoad(@Nullable LoadAdError error) {
        listener.onAdFailedToLoad();
    }

    @Override
    public final void onAdFailedToShow(@Nullable AdError error) {
        listener.onAdFailedToShow();
    }

    @Override
    public final void onAdClosed() {
        listener.onAdClosed();
    }

    @Override
    public final void onAdOpened() {
        listener.onAdOpened();
    }

    /**
     * onNextAction, the signal to move on, is passed on.
     */
    @Override
    public final void onNextAction() {
        listener.onNextAction();
    }

    @Override
    public final void onAdActivityEnd() {
        listener.onAdActivityEnd();
    }
}
