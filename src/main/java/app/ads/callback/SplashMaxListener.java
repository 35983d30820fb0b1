/*
 * Feeds an ApAdCallback from AppLovin MAX events for a splash screen. A load failure, a display
 * failure and a close each end with onNextAction after their own event, so each of these endings
 * lets the flow advance.
 */
package app.ads.callback;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxError;
import com.talvinia.app.ui.activity.SplashActivityV2.ApAdCallback;

import max.MaxCallbackBase;

public final class SplashMaxListener extends MaxCallbackBase {
    public final AdEventListener listener;

    public SplashMaxListener(ApAdCallback listener) {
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
     * Impressions map to onAdOpened, with no separate impression call.
     */
    @Override
    public final void onAdImpression() {
        listener.onAdOpened();
    }

    /**
     * onListenerRegistered maps to onAdActivityEnd.
     */
    @Override
    public final void onListenerRegistered() {
        listener.onAdActivityEnd();
    }
}
