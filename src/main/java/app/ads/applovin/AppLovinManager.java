/*
 * Single shared instance, created when the class loads and reached through getInstance.
 */
package app.ads.applovin;

/** The app's AppLovin MAX side (banners). */
public final class AppLovinManager {
    private static final AppLovinManager INSTANCE = new AppLovinManager();

    public static AppLovinManager getInstance() { return INSTANCE; }
}
