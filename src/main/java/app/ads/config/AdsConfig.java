/*
 * One eagerly built shared instance carries the mediation choice, which stays 0 until set; debug
 * is static, so it is shared whatever instance is used.
 */
package app.ads.config;

/** Ad settings shared by the ad flows. */
public final class AdsConfig {
    private static final AdsConfig INSTANCE = new AdsConfig();

    /** Enables the ad diagnostics (native media size check). */
    public static boolean debug;

    /** Mediation: 0 AdMob, 1 AppLovin MAX. */
    public int mediationProvider;

    public static AdsConfig getInstance() { return INSTANCE; }

    /** Same as mediationProvider. */
    public int getMode() { return mediationProvider; }
}
