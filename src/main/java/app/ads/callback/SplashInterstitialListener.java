package app.ads.callback;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.talvinia.app.ui.activity.SplashActivityV2.ApAdCallback.ApNextActionCallback;

import adcallback.AdCallback;

/**
 * Forwards AdMob splash interstitial events to an ApNextActionCallback. Closing reports onAdClosed
 * only, so advancing waits for onNextAction. Clicks are ignored.
 */
public final class SplashInterstitialListener extends AdCallback {
    public final AdEventListener listener;

    public SplashInterstitialListener(ApNextActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        // no-op
    }

    @Override
    public final void onAdFailedToShow(@Nullable AdError error) {
        listener.onAdFailedToShow();
    }

    @Override
    public final void onAdImpression() {
        listener.onAdImpression();
    }

    @Override
    public final void onAdClosed() {
        listener.onAdClosed();
    }

    @Override
    public final void onNextAction() {
        listener.onNextAction();
    }
}
