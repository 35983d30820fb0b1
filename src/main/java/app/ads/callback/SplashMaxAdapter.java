/*
 * Relays AppLovin MAX splash events to an ApAdCallback. A load failure, a display failure and a
 * close each send their own event first and onNextAction second, so the listener hears why before
 * it is told to continue.
 */
package app.ads.callback;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxError;
import com.talvinia.app.ui.activity.SplashActivityV2.ApAdCallback;

import max.MaxCallbackBase;

public final class SplashMaxAdapter extends MaxCallbackBase {
    public final AdEventListener listener;

    public SplashMaxAdapter(ApAdCallback listener) {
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

    /**
     * An impression is passed on as onAdOpened.
     */
    @Override
    public final void onAdImpression() {
        listener.onAdOpened();
    }

    /**
     * Registration of the listener is passed on as onAdActivityEnd.
     */
    @Override
    public final void onListenerRegistered() {
        listener.onAdActivityEnd();
    }
}
