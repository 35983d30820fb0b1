// Stand-in for the ad-control library's ad facade (obfuscated e.r_2; not served): holds the mediation choice.
package e;

public final class r_2 {
    private static final r_2 INSTANCE = new r_2();

    public final Config a_4 = new Config();

    public static r_2 a() { return INSTANCE; }

    /** Loads a native ad: nothing is fetched, so the callback hears of a failed load (no fill). */
    public void loadNativeAd(android.content.Context context, String adUnitId, u_2 callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(callback::b);
    }

    public static final class Config {
        /** Mediation: 0 AdMob, 1 AppLovin MAX. */
        public int a;
    }
}
