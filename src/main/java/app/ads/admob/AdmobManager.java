/*
 * Single shared AdMob helper. notifyTestAdUnit needs no instance; it logs a warning with the ad
 * type number and the unit id.
 */
package app.ads.admob;

import android.app.Activity;
import android.util.Log;

/** The app's AdMob side (banners). */
public final class AdmobManager {
    private static final AdmobManager INSTANCE = new AdmobManager();

    public static AdmobManager getInstance() { return INSTANCE; }

    /** Warns that a test ad unit of the given ad type is in use. */
    public static void notifyTestAdUnit(Activity activity, int adType, String adUnitId) {
        Log.w("AperoAdmob", "test ad unit in use (type " + adType + "): " + adUnitId);
    }
}
