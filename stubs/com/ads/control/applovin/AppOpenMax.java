// Stand-in for the ad-control library's AppLovin AppOpenMax (not served): app-open on resume; the stand-in ad never loads, so it never shows.
package com.ads.control.applovin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import com.applovin.mediation.ads.MaxAppOpenAd;

public final class AppOpenMax implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final AppOpenMax INSTANCE = new AppOpenMax();

    /** Set while a show is in progress. */
    public boolean j;
    public Application d;
    public MaxAppOpenAd c;

    public static AppOpenMax b() { return INSTANCE; }

    public MaxAppOpenAd getAppOpenAd() { return c; }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
