/*
 * Watches the full-screen lifecycle of the app-open ad held by AppOpenManager. When the ad ends,
 * whether dismissed or failed to show, it clears the owner's appOpenAd. An AdMob full-screen ad
 * that was shown or failed cannot be shown again, so the null tells the owner that no usable ad is
 * held.
 */
package ads.splash;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Full-screen events of AppOpenManager's app-open ad: once it is gone (dismissed or failed), the manager drops it. */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    private final AppOpenManager owner;

    public AppOpenAdCallback(AppOpenManager owner) { this.owner = owner; }

    @Override
    public void onAdDismissedFullScreenContent() { owner.appOpenAd = null; }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) { owner.appOpenAd = null; }
}
