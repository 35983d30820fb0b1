/*
 * Relays AdMob callback events to an AdEventListener, each to the listener method of the same
 * name, and drops clicks.
 */
package app.ads.callback;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;

import adcallback.AdCallback;

public final class AdListenerAdapter extends AdCallback {
    public final AdEventListener listener;

    public AdListenerAdapter(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        // no-op
    }

    @Override
    public final void onAdFailedToShow(@Nullable AdError adError) {
        listener.onAdFailedToShow();
    }

    @Override
    public final void onAdImpression() {
        listener.onAdImpression();
    }

    /**
     * A close reports onAdClosed only, so moving on waits for a separate onNextAction.
     */
    @Override
    public final void onAdClosed() {
        listener.onAdClosed();
    }

    /**
     * Passes onNextAction on.
     */
    @Override
    public final void onNextAction() {
        listener.onNextAction();
    }
}
