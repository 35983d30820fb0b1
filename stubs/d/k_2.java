// Stand-in for the ad-control library's AdMob interstitial full-screen callback (obfuscated d.k_2; not served).
package d;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import e.p_2;

public final class k_2 extends FullScreenContentCallback {
    private final i_2 manager;
    private final p_2 callback;

    public k_2(Context context, i_2 manager, p_2 callback, InterstitialAd ad) {
        this.manager = manager;
        this.callback = callback;
    }

    private void dismissDialog() {
        if (manager.f != null) manager.f.dismiss();
    }

    @Override public void onAdShowedFullScreenContent() { dismissDialog(); }

    @Override public void onAdDismissedFullScreenContent() {
        dismissDialog();
        callback.a();
    }

    @Override public void onAdFailedToShowFullScreenContent(AdError error) {
        dismissDialog();
        callback.i();
    }
}
