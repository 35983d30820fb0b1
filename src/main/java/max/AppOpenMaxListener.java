/*
 * A MaxAdListener that acts on one event only, the hiding of a shown ad; every other callback is
 * empty.
 */
package max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.ads.control.applovin.AppOpenMax;

/** Listener of AppOpenMax's app-open ad: once one is closed, the next is loaded. */
public final class AppOpenMaxListener implements MaxAdListener {
    private final AppOpenMax owner;

    public AppOpenMaxListener(AppOpenMax owner) { this.owner = owner; }

    /**
     * Calls loadAd on owner.c as soon as the shown ad is dismissed, so the next ad is requested
     * right away; load and display failures start no new load here.
     */
    @Override public void onAdHidden(MaxAd ad) { owner.c.loadAd(); }

    @Override public void onAdLoaded(MaxAd ad) {}

    @Override public void onAdDisplayed(MaxAd ad) {}

    @Override public void onAdClicked(MaxAd ad) {}

    @Override public void onAdLoadFailed(String adUnitId, MaxError error) {}

    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
}
