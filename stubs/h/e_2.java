// Stand-in for the ad-control library's AppLovin manager (obfuscated h.e_2; not served).
package h;

import android.app.Dialog;
import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    /** Show counter. */
    public int a_4;
    /** Loading dialog. */
    public Dialog d;

    public static e_2 a() { return INSTANCE; }

    /** Creates a MAX interstitial for the unit and starts its load. */
    public MaxInterstitialAd b(Context context, String adUnitId) {
        MaxInterstitialAd ad = new MaxInterstitialAd(adUnitId, context);
        ad.loadAd();
        return ad;
    }
}
