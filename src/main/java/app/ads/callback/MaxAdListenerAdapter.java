/*
 * Maps AppLovin MAX callbacks to an AdEventListener under different names. An impression counts as
 * opened, and a close is reported only as onNextAction, with no onAdClosed.
 */
package app.ads.callback;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxError;

import max.MaxCallbackBase;

public final class MaxAdListenerAdapter extends MaxCallbackBase {
    public final AdEventListener listener;

    public MaxAdListenerAdapter(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * The MaxError is dropped, so the listener sees only that a failure happened.
     */
    @Override
    public final void onAdLoadFailed(@Nullable MaxError error) {
        listener.onAdFailedToLoad();
    }

    @Override
    public final void onAdImpression() {
        listener.onAdOpened();
    }

    @Override
    public final void onAdDisplayFailed(@Nullable MaxError error) {
        listener.onAdFailedToShow();
    }

    @Override
    public final void onAdClosed() {
        listener.onNextAction();
    }
}
