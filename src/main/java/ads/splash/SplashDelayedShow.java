/*
 * Runs once the splash delay has elapsed. If the splash interstitial has already loaded, it is
 * shown right away or reported ready, depending on showOnLoad; otherwise the elapsed delay is
 * recorded on the manager.
 */
package ads.splash;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import adcallback.AdCallback;

/** Sau delay thì show inter đã load (hoặc đánh dấu đã hết delay). */
public final class SplashDelayedShow implements Runnable {

    public final InterstitialAdManager manager;
    public final boolean showOnLoad;
    public final Context context;
    public final AdCallback callback;

    public SplashDelayedShow(Context context, InterstitialAdManager manager, AdCallback adCallback, boolean showOnLoad) {
        this.manager = manager;
        this.showOnLoad = showOnLoad;
        this.context = context;
        this.callback = adCallback;
    }

    @Override
    public void run() {
        InterstitialAdManager am = manager;
        if (am.splashInterstitialAd != null) {
            Log.i("AperoAdmob", "loadSplashInterstitalAds:show ad on delay ");
            if (showOnLoad) {
                am.showSplashInterstitial((AppCompatActivity) context, callback);
            } else {
                callback.onAdSplashReady();
            }
        } else {
            Log.i("AperoAdmob", "loadSplashInterstitalAds: delay validate");
            // No ad has loaded yet, so only the flag is set and nothing is shown or forwarded from
            // here.
            am.splashDelayDone = true;
        }
    }
}
