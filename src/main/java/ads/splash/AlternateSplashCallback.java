/*
 * Adapts manager events to an AdEventListener for the alternate splash. Readiness triggers an
 * immediate show of the normal splash interstitial, whose events reach the same listener through
 * an AdListenerAdapter. Load failure and onNextAction pass straight through.
 */
package ads.splash;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;

import adcallback.AdCallback;
import app.ads.callback.AdEventListener;
import app.ads.callback.AdListenerAdapter;

/** Alternate splash: the normal interstitial is shown as soon as it is ready; without one the flow goes on. */
public final class AlternateSplashCallback extends AdCallback {
    private final InterstitialAdManager manager;
    private final AppCompatActivity activity;
    private final AdEventListener listener;

    public AlternateSplashCallback(InterstitialAdManager manager, AppCompatActivity activity, AdEventListener listener) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAdSplashReady() {
        manager.showSplashInterstitial(activity, new AdListenerAdapter(listener));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        listener.onAdFailedToLoad();
    }

    @Override
    public void onNextAction() {
        listener.onNextAction();
    }
}
