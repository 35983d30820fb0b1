/*
 * Holds one interstitial of either network together with its load state. Setting a non-null AdMob
 * ad marks the state AD_LOADED. Setting null clears the ad but leaves the state as it was.
 */
package ads;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** One interstitial slot: the AdMob or MAX ad it holds and its load state. */
public final class AdSettings {
    public InterstitialAd admobAd;
    public MaxInterstitialAd maxAd;
    public AdLoadState loadState;

    public void setAdmobAd(InterstitialAd ad) {
        admobAd = ad;
        if (ad != null) loadState = AdLoadState.AD_LOADED;
    }
}
