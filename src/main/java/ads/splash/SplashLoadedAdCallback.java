/*
 * Handles the result of the normal splash interstitial load, racing the priority ad and sharing
 * the manager flags normalAdDone and priorityAdFailed with SplashReadyAdCallback. Each side
 * records its own outcome, and the normal ad is used only after the priority ad has failed.
 * Whichever result arrives second moves the splash on.
 */
package ads.splash;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.talvinia.app.ui.activity.SplashActivityV2;

import adcallback.AdCallback;
import com.talvinia.app.ui.activity.SplashActivityV2.ApAdCallback;

/** Callback load inter thường: đánh dấu đã xong, nếu priority đã lỗi thì show hoặc đi tiếp. */
public final class SplashLoadedAdCallback extends AdCallback {

    public final InterstitialAdManager manager;
    public final ApAdCallback listener;
    public final boolean adsEnabled;
    public final Context context;

    public SplashLoadedAdCallback(Context context, InterstitialAdManager manager, ApAdCallback splashAdListener) {
        this.manager = manager;
        this.listener = splashAdListener;
        this.adsEnabled = true;
        this.context = context;
    }

    @Override
    public void onAdSplashReady() {
        InterstitialAdManager am = manager;
        // Set before the check so that a priority failure arriving later can see that the normal
        // result is already in.
        am.normalAdDone = true;
        if (!am.priorityAdFailed) {
            return;
        }
        if (!adsEnabled) {
            listener.onNormalInterSplashLoaded();
            return;
        }
        // The priority ad has already failed, so the normal ad is shown and its events are
        // forwarded to the splash listener.
        am.showSplashInterstitial((AppCompatActivity) context, new AdCallback() {
            @Override
            public final void onAdClicked() {
                SplashLoadedAdCallback.this.listener.getClass();
            }

            @Override
            public final void onAdClosed() {
                SplashLoadedAdCallback.this.listener.onAdClosed();
            }

            @Override
            public final void onAdFailedToShow(@Nullable AdError adError) {
                SplashLoadedAdCallback.this.listener.onAdFailedToShow();
            }

            @Override
            public final void onAdImpression() {
                SplashLoadedAdCallback.this.listener.onAdImpression();
            }

            @Override
            public final void onNextAction() {
                SplashLoadedAdCallback.this.listener.onNextAction();
            }
        });
    }

    @Override
    public void onNextAction() {
        InterstitialAdManager am = manager;
        // The normal load ended without an ad; the flow moves on only if the priority ad also
        // failed, otherwise the priority side keeps control.
        am.normalAdDone = true;
        if (am.priorityAdFailed) {
            listener.onNextAction();
        }
    }
}
