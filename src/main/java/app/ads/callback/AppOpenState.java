/*
 * Single shared holder of app-wide ad state that several screens read and write directly. init
 * marks the ads ready on the main looper and runs any ReadyListener a splash screen parked in
 * pendingCallback before initialization. show and showOnResume hand splash interstitial shows to
 * InterstitialAdManager. loadNativeAd and populateNativeAdView load a native ad through AdLoader,
 * then replace a container's shimmer with the ad's inflated layout.
 */
package app.ads.callback;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import ads.ReadyListener;
import ads.splash.InterstitialAdManager;
import app.ads.config.AdsConfig;
import app.ads.model.NativeAdItem;

/** The app's ad state: SDK readiness, the waiting splash callback, splash shows and native ads. */
public final class AppOpenState {
    private static final AppOpenState INSTANCE = new AppOpenState();

    /** Set while an outside screen is open; the next resume turns app-open back on. */
    public static boolean isResumeSuspended;

    public final AdsConfig adConfig = AdsConfig.getInstance();
    /** Runs once the ad SDKs are ready, if the splash got there first. */
    public ReadyListener pendingCallback;
    public boolean isInitialized;
    /** App-open loading started. */
    public Boolean started;
    public AdStateCallback callback;

    public static AppOpenState instance() { return INSTANCE; }

    public static AppOpenState getInstance() { return INSTANCE; }

    /** Readies the ad SDKs (the stand-ins need no set-up) on the main looper, then runs a waiting callback. */
    public void init() {
        // Posting defers the work to a later main-thread turn. So a splash that calls init on the
        // main thread and sets pendingCallback straight after is still picked up.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only the first run does anything; later calls find isInitialized set and return.
            if (isInitialized) return;
            isInitialized = true;
            ReadyListener pending = pendingCallback;
            // Cleared before the call so the listener runs once and is no longer held.
            pendingCallback = null;
            if (pending != null) pending.onReady();
        });
    }

    /** Shows the loaded splash interstitial; without one the listener goes on at once. */
    public void show(AppCompatActivity activity, AdEventListener listener) {
        InterstitialAdManager.instance().showSplashInterstitial(activity, new AdListenerAdapter(listener));
    }

    /** Shows a splash interstitial that loaded while the app was in the background; otherwise nothing. */
    public void showOnResume(AppCompatActivity activity, AdEventListener listener) {
        InterstitialAdManager manager = InterstitialAdManager.instance();
        // Shows only an ad that has loaded and only while adShowed is false; once the manager sets
        // adShowed, this does nothing.
        if (manager.splashInterstitialAd != null && !manager.adShowed) show(activity, listener);
    }

    public void loadNativeAd(Activity activity, String adUnitId, int layoutId, SplashFlowListener listener) {
        // Each loaded ad becomes a NativeAdItem that carries the layout it should be inflated
        // with. A failure reaches the listener without the error.
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> {
                    NativeAdItem item = new NativeAdItem();
                    item.nativeAd = ad;
                    item.layoutId = layoutId;
                    listener.onNativeAdLoaded(item);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        listener.onAdFailedToLoad();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Replaces the shimmer with the ad's layout in the container. */
    public void populateNativeAdView(Activity activity, NativeAdItem nativeAd, FrameLayout container, ShimmerFrameLayout shimmer) {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        container.removeAllViews();
        // Inflated with the container as parent so it gets the right layout params, but not
        // attached, because addView attaches it.
        container.addView(LayoutInflater.from(activity).inflate(nativeAd.layoutId, container, false));
        container.setVisibility(View.VISIBLE);
    }
}
