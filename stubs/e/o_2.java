// Stand-in for the ad-control library's MAX interstitial load listener (obfuscated e.o_2; not served).
package e;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class o_2 implements MaxAdListener {
    private final f.c value;
    private final MaxInterstitialAd ad;
    private final u_2 callback;

    public o_2(f.c value, MaxInterstitialAd ad, u_2 callback) {
        this.value = value;
        this.ad = ad;
        this.callback = callback;
    }

    @Override public void onAdLoaded(MaxAd maxAd) {
        value.d = ad;
        value.b = f.e_2.AD_LOADED;
        callback.g(value);
    }

    @Override public void onAdLoadFailed(String adUnitId, MaxError error) { callback.b(); }

    @Override public void onAdDisplayed(MaxAd maxAd) {}

    @Override public void onAdHidden(MaxAd maxAd) {}

    @Override public void onAdClicked(MaxAd maxAd) {}

    @Override public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {}
}
