/*
 * Receives the load outcome of the priority splash interstitial and coordinates it with the
 * timeout state kept on the manager. Results that arrive after priorityTimeout is set are ignored.
 * A failure advances the flow, cancels the pending timeout runnable and forwards the error. A
 * success stores the ad and, if the priority delay has already elapsed, passes it on at once.
 */
package ads.splash;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Calendar;

import adcallback.AdCallback;

/** Callback khi load priority interstitial xong hoặc lỗi. */
public final class SplashPriorityLoadCallback extends AdCallback {

    public final InterstitialAdManager manager;
    public final Context context;
    public final boolean showOnLoad;
    public final AdCallback callback;

    public SplashPriorityLoadCallback(Context context, InterstitialAdManager manager, AdCallback adCallback) {
        this.manager = manager;
        this.context = context;
        // Fixed to false, so a loaded ad reaches the callback through onAdSplashReady instead of
        // being shown from here.
        this.showOnLoad = false;
        this.callback = adCallback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        long currentLoadedTime = Calendar.getInstance().getTimeInMillis();
        InterstitialAdManager am = manager;
        Log.e("AperoAdmob", "loadSplashInterstitialAdsPriority end time loading error:" + currentLoadedTime + "     time limit:" + am.splashTimeout);
        if (am.priorityTimeout) {
            return;
        }
        if (callback != null) {
            callback.onNextAction();
            Handler handler = am.handler;
            if (handler != null && am.timeoutRunnable != null) {
                // Removed so the pending timeout no longer runs after this failure has been
                // handled.
                handler.removeCallbacks(am.timeoutRunnable);
            }
            if (loadAdError != null) {
                Log.e("AperoAdmob", "loadSplashInterstitialAdsPriority: load fail " + loadAdError.getMessage());
            }
            callback.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public void onInterstitialLoad(InterstitialAd ad) {
        long currentLoadedTime = Calendar.getInstance().getTimeInMillis();
        InterstitialAdManager am = manager;
        Log.e("AperoAdmob", "loadSplashInterstitialAdsPriority  end time loading success:" + currentLoadedTime + "     time limit:" + am.splashTimeout);
        if (am.priorityTimeout) {
            return;
        }
        if (ad != null) {
            am.priorityInterstitialAd = ad;
            ad.setOnPaidEventListener(new androidx.camera.core.processing.a(2, this, context));
            // If the delay has not elapsed yet, the ad is only kept in priorityInterstitialAd and
            // nothing else happens here.
            if (am.priorityDelayDone) {
                if (showOnLoad) {
                    am.showPriorityInterstitial((AppCompatActivity) context, callback);
                } else {
                    callback.onAdSplashReady();
                }
                Log.i("AperoAdmob", "loadSplashInterstitialAdsPriority:show ad on loaded ");
            }
        }
    }
}
