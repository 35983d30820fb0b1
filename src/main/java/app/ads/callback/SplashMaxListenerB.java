package app.ads.callback;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxError;
import com.talvinia.app.ui.activity.SplashActivityV2.ApAdCallback;

import max.MaxCallbackBase;

/**
 * MAX splash mapping without the extra onNextAction calls. Failures only report themselves, and a
 * close sends onNextAction alone, not onAdClosed.
 */
public final class SplashMaxListenerB extends MaxCallbackBase {

    public final AdEventListener listener;

    public SplashMaxListenerB(AdEventListener delegate) {
        this.listener = delegate;
    }

    @Override
    public final void onAdLoadFailed(@Nullable MaxError maxError) {
        listener.onAdFailedToLoad();
    }

    @Override
    public final void onAdDisplayFailed(@Nullable MaxError maxError) {
        listener.onAdFailedToShow();
    }

    @Override
    public final void onAdImpression() {
        listener.onAdOpened();
    }

    @Override
    public final void onAdClosed() {
        listener.onNextAction();
    }
}
