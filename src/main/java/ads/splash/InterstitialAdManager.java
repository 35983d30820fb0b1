/*
 * Single shared holder of the AdMob splash interstitials and the flags that track their progress;
 * the fields are public and other classes read them directly. requestSplash loads the normal ad
 * and reports each outcome at once. requestSplashWithTimeout loads the priority ad and races three
 * things on a main-looper handler: the minimum delay, the timeout, and the load result handled by
 * SplashPriorityLoadCallback. Every show goes through the private show, which records the ad, sets
 * pendingShow, installs the full-screen callback and then runs n_2 with kind 1. A new request
 * overwrites the context, handler and runnables of the previous one.
 */
package ads.splash;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adcallback.AdCallback;

/** AdMob splash interstitials: the normal and the priority request, and their shows. */
public final class InterstitialAdManager {
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    public Context context;
    public boolean isMainOpened;
    public boolean splashFlowEnded;
    public boolean openSplashDone;
    public boolean interSplashDone;

    // normal splash interstitial
    public InterstitialAd splashInterstitialAd;
    /**
     * True only between the start of requestSplash and its load result.
     */
    public boolean splashLoading;
    public boolean splashDelayDone;
    public boolean splashTimeout;
    public boolean normalAdDone;

    // priority splash interstitial
    public InterstitialAd priorityInterstitialAd;
    public boolean priorityDelayDone;
    /**
     * Set when the timeout fires. After that the delay task no longer reports the ad, so the two
     * tasks never both act on an ad.
     */
    public boolean priorityTimeout;
    public boolean priorityAdFailed;
    public Handler handler;
    public Runnable timeoutRunnable;
    /** Set while the priority request may still end; a show that failed in the background is retried on resume then. */
    public Runnable adTimeOutRunnable;

    // show
    public InterstitialAd interstitialAd;
    /**
     * Set by onAdShowedFullScreenContent. AppOpenState.showOnResume skips its show once this is
     * true.
     */
    public boolean adShowed;
    public boolean pendingShow;
    public boolean notifyBeforeShow;
    public Dialog loadingDialog;

    public static InterstitialAdManager instance() { return INSTANCE; }

    public static InterstitialAdManager getInstance() { return INSTANCE; }

    /** Normal splash request: a loaded ad is reported ready; a failure is reported, then the flow goes on. */
    public void requestSplash(Context context, AdCallback callback) {
        // Resets the normal-ad state so that an ad from an earlier request cannot be shown while
        // this one loads.
        this.context = context;
        normalAdDone = false;
        priorityAdFailed = false;
        splashInterstitialAd = null;
        splashLoading = true;
        InterstitialAd.load(context, "YOUR_INTER_SPLASH_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                splashLoading = false;
                splashInterstitialAd = ad;
                callback.onAdSplashReady();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                splashLoading = false;
                // The error is reported before onNextAction, so the callback sees the failure
                // before it is told to move on.
                callback.onAdFailedToLoad(error);
                callback.onNextAction();
            }
        });
    }

    /**
     * Priority splash request through SplashPriorityLoadCallback. After delay a loaded ad is reported (or shown
     * when showOnLoad); at timeout without an ad the flow goes on.
     */
    public void requestSplashWithTimeout(Context context, long delay, long timeout, boolean showOnLoad, AdCallback callback) {
        this.context = context;
        // Clearing the old priority ad first stops the delay and timeout tasks from acting on an
        // ad from an earlier request.
        priorityInterstitialAd = null;
        priorityDelayDone = false;
        priorityTimeout = false;
        handler = new Handler(Looper.getMainLooper());
        // At the timeout, an ad that has arrived is reported or shown; otherwise onNextAction
        // moves the flow on. Example with timeout 20000 and no load result yet: the callback gets
        // onNextAction at 20000 ms.
        timeoutRunnable = () -> {
            priorityTimeout = true;
            // Clearing adTimeOutRunnable marks the priority request as ended, so a later resume no
            // longer retries a show.
            adTimeOutRunnable = null;
            if (priorityInterstitialAd != null) readyOrShow(context, showOnLoad, callback);
            else callback.onNextAction();
        };
        adTimeOutRunnable = timeoutRunnable;
        handler.postDelayed(timeoutRunnable, timeout);
        // Reports an ad only if it arrived before delay elapsed and the timeout has not fired.
        // Example with delay 2000: an ad loaded at 1500 ms is reported at 2000 ms, while one
        // loaded at 2500 ms is not reported by this task.
        handler.postDelayed(() -> {
            priorityDelayDone = true;
            if (priorityInterstitialAd != null && !priorityTimeout) readyOrShow(context, showOnLoad, callback);
        }, delay);
        // Created before the load so that both AdMob callbacks below forward to the same instance.
        SplashPriorityLoadCallback loadCallback = new SplashPriorityLoadCallback(context, this, callback);
        InterstitialAd.load(context, "YOUR_INTER_SPLASH_PRIORITY_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) { loadCallback.onInterstitialLoad(ad); }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failure before the timeout ends the request early, and clearing
                // adTimeOutRunnable stops resume from retrying a show. After the timeout, the
                // timeout task has already cleared it.
                if (!priorityTimeout) adTimeOutRunnable = null;
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    private void readyOrShow(Context context, boolean showOnLoad, AdCallback callback) {
        // When showOnLoad is true, the request context must be an AppCompatActivity; any other
        // context throws ClassCastException here.
        if (showOnLoad) showPriorityInterstitial((AppCompatActivity) context, callback);
        else callback.onAdSplashReady();
    }

    /** Shows the priority ad if one loaded, else the normal one. */
    public void showSplashAd(AppCompatActivity activity, AdCallback callback) {
        // The priority ad wins, so when both have loaded the normal one is left unshown.
        show(activity, priorityInterstitialAd != null ? priorityInterstitialAd : splashInterstitialAd, callback);
    }

    public void showSplashInterstitial(AppCompatActivity activity, AdCallback callback) {
        show(activity, splashInterstitialAd, callback);
    }

    public void showPriorityInterstitial(AppCompatActivity activity, AdCallback callback) {
        show(activity, priorityInterstitialAd, callback);
    }

    /** Without an ad the flow goes on at once; otherwise the show runs through video.n_2 kind 1 (resumed activities only). */
    private void show(AppCompatActivity activity, InterstitialAd ad, AdCallback callback) {
        // A null ad is not treated as an error: only onNextAction is called, with no
        // onAdFailedToShow.
        if (ad == null) {
            callback.onNextAction();
            return;
        }
        // Recorded before the show so other classes can see which ad is in flight; it is cleared
        // on dismissal.
        interstitialAd = ad;
        pendingShow = true;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                adShowed = true;
                callback.onAdImpression();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
                // Close is reported before onNextAction, so a listener can clean up before it
                // moves on.
                callback.onAdClosed();
                callback.onNextAction();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onAdFailedToShow(error);
                // As on dismissal, a failed show still moves the flow on.
                callback.onNextAction();
            }
        });
        new androidx.camera.video.n_2(this, activity, 1, callback).run();
    }
}
