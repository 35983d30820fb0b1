/*
 * Handles the result of the priority splash interstitial load as the counterpart of
 * SplashLoadedAdCallback, through the shared manager flags. A ready priority ad is shown at once,
 * with its events relayed to the splash listener. On failure, if the normal ad has not finished,
 * it marks priorityAdFailed and waits; otherwise it falls back to showing the normal splash
 * interstitial right away.
 */
package ads.splash;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.talvinia.app.ui.activity.SplashActivityV2;

import adcallback.AdCallback;
import com.talvinia.app.ui.activity.SplashActivityV2.ApAdCallback;

/** Callback load inter priority: sẵn sàng thì show priority, lỗi thì chuyển sang inter thường. */
public final class SplashReadyAdCallback extends AdCallback {

    public final InterstitialAdManager manager;
    public final Context context;
    public final ApAdCallback listener;
    public final boolean adsEnabled;

    public SplashReadyAdCallback(Context context, InterstitialAdManager manager, ApAdCallback splashAdListener) {
        this.manager = manager;
        this.adsEnabled = true;
        this.context = context;
        this.listener = splashAdListener;
    }

    @Override
    public void onAdSplashReady() {
        final InterstitialAdManager am = manager;
        // Relays only the show events that the splash listener takes; the AdError passed to
        // onAdFailedToShow is dropped.
        final AdCallback showCallback = new AdCallback() {
            @Override public final void onAdClicked() { SplashReadyAdCallback.this.listener.getClass(); }
            @Override public final void onAdClosed() { SplashReadyAdCallback.this.listener.onAdClosed(); }
            @Override public final void onAdFailedToShow(@Nullable AdError adError) { SplashReadyAdCallback.this.listener.onAdFailedToShow(); }
            @Override public final void onAdImpression() { SplashReadyAdCallback.this.listener.onAdImpression(); }
            @Override public final void onNextAction() { SplashReadyAdCallback.this.listener.onNextAction(); }
        };
        if (!adsEnabled) {
            listener.onPriorityAdReady();
            return;
        }
        am.showPriorityInterstitial((AppCompatActivity) context, showCallback);
    }

    @Override
    public void onNextAction() {
        InterstitialAdManager am = manager;
        // The normal load is still pending, so this flag tells SplashLoadedAdCallback to take over
        // once that load completes, in onAdSplashReady or onNextAction.
        if (!am.normalAdDone) {
            am.priorityAdFailed = true;
            return;
        }
        if (!adsEnabled) {
            listener.onNormalInterSplashLoaded();
            return;
        }
        // The normal load has already reported, so this call is the later of the two, and the
        // normal splash interstitial is shown from here with the same event relay.
        am.showSplashInterstitial((AppCompatActivity) context, new AdCallback() {
            @Override
            public final void onAdClicked() {
                SplashReadyAdCallback.this.listener.getClass();
            }

            @Override
            public final void onAdClosed() {
                SplashReadyAdCallback.this.listener.onAdClosed();
            }

            @Override
            public final void onAdFailedToShow(@Nullable AdError adError) {
                SplashReadyAdCallback.this.listener.onAdFailedToShow();
            }

            @Override
            public final void onAdImpression() {
                SplashReadyAdCallback.this.listener.onAdImpression();
            }

            @Override
            public final void onNextAction() {
                SplashReadyAdCallback.this.listener.onNextAction();
            }
        });
    }
}
