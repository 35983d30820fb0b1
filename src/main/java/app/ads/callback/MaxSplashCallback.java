/*
 * Drives a splash flow from AppLovin MAX events. A load failure, a display failure and a close
 * each report their own event and then onNextAction, so each of these endings moves the flow on.
 * An impression counts as opened.
 */
package app.ads.callback;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxError;

import max.MaxCallbackBase;

public final class MaxSplashCallback extends MaxCallbackBase {
    public final AdEventListener listener;

    public MaxSplashCallback(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        // no-op
    }

    @Override
    public final void onAdLoadFailed(@Nullable MaxError error) {
        listener.onAdFailedToLoad();
        listener.onNextAction();
    }

    @Override
    public final void onAdClosed() {
        listener.onAdClosed();
        listener.onNextAction();
    }

    @Override
    public final void onAdDisplayFailed(@Nullable MaxError error) {
        listener.onAdFailedToShow();
        listener.onNextAction();
    }

    @Override
    public final void onAdImpression() {
        listener.onAdOpened();
    }

    /**
     * Registering the listener is reported as onAdActivityEnd.
     */
    @Override
    public final void onListenerRegistered() {
        listener.onAdActivityEnd();
    }
}
