// Stand-in for the ad-control library's AdMob manager (obfuscated d.i_2; not served).
package d;

import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class i_2 {
    private static final i_2 INSTANCE = new i_2();

    /** Show counter. */
    public int a_4;
    /** Loading dialog. */
    public Dialog f;

    public static i_2 b() { return INSTANCE; }

    /** Loads an AdMob interstitial for the unit; the result goes to the callback. */
    public static void c(Context context, String adUnitId, e.n_2 callback) {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), callback);
    }
}
