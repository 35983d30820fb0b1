/*
 * Mutable holder with public fields; a new instance starts disabled, with a null unit and a null
 * application.
 */
package config;

import android.app.Application;

/** App-open ad settings: on/off, the ad unit and the application it runs in. */
public final class AppOpenConfig {
    public boolean enabled;
    public String adUnitId;
    public Application application;
}
