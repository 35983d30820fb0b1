/*
 * Forwards two AppLovin MAX events to an ApNextActionCallback. A close sends onAdClosed and then
 * onNextAction.
 */
package app.ads.callback;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxError;
import com.talvinia.app.ui.activity.SplashActivityV2.ApAdCallback.ApNextActionCallback;

import max.MaxCallbackBase;

public final class SplashMaxInterstitialListener extends MaxCallbackBase {
    public final AdEventListener listener;

    public SplashMaxInterstitialListener(ApNextActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClosed() {
        listener.onAdClosed();
        listener.onNextAction();
    }

    /**
     * No onNextAction follows a display failure, so continuing after one is left to the callback.
     */
    @Override
    public final void onAdDisplayFailed(@Nullable MaxError error) {
        listener.onAdFailedToShow();
    }
}
