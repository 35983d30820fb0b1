/*
 * Checks, only when AdsConfig.debug is on and the manager has a context, whether a native ad's
 * media view is at least 120 dp on each side. It logs the threshold and the measured size, and
 * shows a short toast when either side falls below it.
 */
package ads.splash;

import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.config.AdsConfig;

/** Kiểm tra cỡ media của native ad; chỉ log/toast khi bật debug. */
public final class NativeAdSizeCheck implements Runnable {

    public final InterstitialAdManager manager;
    public final NativeAdView nativeAdView;

    public NativeAdSizeCheck(InterstitialAdManager manager, NativeAdView nativeAdView) {
        this.manager = manager;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public void run() {
        InterstitialAdManager am = manager;
        if (am.context == null || !AdsConfig.debug) {
            return;
        }
        float mediaSizeInDp = 120;
        float sizeInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mediaSizeInDp,
                am.context.getResources().getDisplayMetrics());
        Log.e("AperoAdmob", "Native sizeMin: " + sizeInPixels);
        Log.e("AperoAdmob", "Native w/h media : " + nativeAdView.getMediaView().getWidth() + "/" + nativeAdView.getMediaView().getHeight());
        // Either side being too small fails the check; at density 2.0 the threshold is 240 px, so
        // a 200x300 media view triggers the toast.
        if (nativeAdView.getMediaView().getWidth() < sizeInPixels || nativeAdView.getMediaView().getHeight() < sizeInPixels) {
            Toast.makeText(am.context, "Size media native not valid", Toast.LENGTH_SHORT).show();
        }
    }
}
