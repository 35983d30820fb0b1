// Stand-in for the ad-control library's MAX interstitial show listener (obfuscated h.g_2; not served).
package h;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import e.q_2;

public final class g_2 implements MaxAdListener {
    private final e_2 manager;
    private final q_2 callback;

    public g_2(e_2 manager, Context context, q_2 callback, MaxInterstitialAd ad) {
        this.manager = manager;
        this.callback = callback;
    }

    private void dismissDialog() {
        if (manager.d != null) manager.d.dismiss();
    }

    @Override public void onAdLoaded(MaxAd ad) {}

    @Override public void onAdDisplayed(MaxAd ad) { dismissDialog(); }

    @Override public void onAdHidden(MaxAd ad) {
        dismissDialog();
        callback.a();
    }

    @Override public void onAdClicked(MaxAd ad) {}

    @Override public void onAdLoadFailed(String adUnitId, MaxError error) {}

    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        dismissDialog();
        callback.b();
    }
}
