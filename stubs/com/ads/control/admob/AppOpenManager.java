// Stand-in for the ad-control library's AdMob AppOpenManager (not served): holds the app-open state; no ad is ever loaded.
package com.ads.control.admob;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();

    /** App-open on resume allowed. */
    public boolean n = true;
    /** Skips the next resume ad (set before launching an outside screen). */
    public boolean p;
    public AppOpenAd appOpenAd;
    public AppOpenAd splashAd;
    public Activity currentActivity;

    public static AppOpenManager d() { return INSTANCE; }
}
