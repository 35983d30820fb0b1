// Stand-in for the ad-control library's AdMob interstitial load callback (obfuscated e.n_2; not served).
package e;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class n_2 extends InterstitialAdLoadCallback {
    private final f.c value;
    private final u_2 callback;

    public n_2(f.c value, u_2 callback) {
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        value.c = ad;
        value.b = f.e_2.AD_LOADED;
        callback.g(value);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        callback.b();
    }
}
