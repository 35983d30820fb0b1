package app.ads.callback;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.talvinia.app.ui.activity.SplashActivityV2.ApAdCallback;

import adcallback.AdCallback;

/**
 * Forwards AdMob splash events from an ApAdCallback. Clicks, closes and impressions are not
 * forwarded, so advancing relies on onNextAction.
 */
public final class SplashAdmobListener extends AdCallback {
    public final AdEventListener listener;

    public SplashAdmobListener(ApAdCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(@Nullable LoadAdError error) {
        listener.onAdFailedToLoad();
    }

    @Override
    public final void onAdFailedToShow(@Nullable AdError error) {
        listener.onAdFailedToShow();
    }

    @Override
    public final void onNextAction() {
        listener.onNextAction();
    }

    @Override
    public final void onAdOpened() {
        listener.onAdOpened();
    }
}
