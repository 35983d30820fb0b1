/*
 * Forwards two AppLovin MAX events to an AdEventListener. A close becomes onAdClosed followed by
 * onNextAction, and a display failure becomes onAdFailedToShow with no onNextAction.
 */
package app.ads.callback;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxError;

import max.MaxCallbackBase;

public final class MaxAdapterSimple extends MaxCallbackBase {
    public final AdEventListener listener;

    public MaxAdapterSimple(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClosed() {
        listener.onAdClosed();
        listener.onNextAction();
    }

    @Override
    public final void onAdDisplayFailed(@Nullable MaxError error) {
        listener.onAdFailedToShow();
    }
}
