/*
 * Runs when the splash interstitial load takes too long. It marks splashTimeout on the manager,
 * then shows an ad that has loaded in the meantime or reports it ready; if no ad has loaded, it
 * ends the splash wait.
 */
package ads.splash;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import adcallback.AdCallback;

/** Khi load inter quá lâu: đánh dấu timeout và thử show hoặc thoát luồng. */
public final class SplashTimeoutShow implements Runnable {

    public final InterstitialAdManager manager;
    public final boolean showOnLoad;
    public final Context context;
    public final AdCallback callback;

    public SplashTimeoutShow(Context context, InterstitialAdManager manager, AdCallback adCallback, boolean showOnLoad) {
        this.manager = manager;
        this.showOnLoad = showOnLoad;
        this.context = context;
        this.callback = adCallback;
    }

    @Override
    public void run() {
        Log.e("AperoAdmob", "loadSplashInterstitalAds: on timeout");
        InterstitialAdManager am = manager;
        // Set first so the timeout is recorded on the manager whichever branch follows.
        am.splashTimeout = true;
        if (am.splashInterstitialAd != null) {
            Log.i("AperoAdmob", "loadSplashInterstitalAds:show ad on timeout ");
            if (showOnLoad) {
                am.showSplashInterstitial((AppCompatActivity) context, callback);
            } else {
                callback.onAdSplashReady();
            }
        } else if (callback != null) {
            // With no ad, the flow moves on and splashLoading is cleared, so the manager no longer
            // counts the load as in progress.
            callback.onNextAction();
            am.splashLoading = false;
        }
    }
}
