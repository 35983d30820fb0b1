// Stand-in for the ad-control library's interstitial holder (obfuscated f.c; not served).
package f;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class c {
    public e_2 b;
    public InterstitialAd c;
    public MaxInterstitialAd d;

    /** Ready to show: an AdMob ad is held, or the MAX ad reports ready. */
    public boolean g() { return c != null || (d != null && d.isReady()); }
}
