/*
 * Starts an AppLovin MAX app-open ad load. It marks the shared AppOpenState as started and
 * notifies that state's callback. Only when the config is enabled does it register the AppOpenMax
 * object with the application and process lifecycles and begin loading.
 */
package app.ads.callback;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.control.applovin.AppOpenMax;
import com.applovin.mediation.ads.MaxAppOpenAd;

import config.AppOpenConfig;
import max.AppOpenMaxListener;
import max.MaxCallbackBase;

public final class AppOpenLoader extends MaxCallbackBase {
    public final AppOpenState state;
    public final AppOpenConfig config;

    public AppOpenLoader(AppOpenState state, AppOpenConfig appOpenConfig) {
        this.state = state;
        this.config = appOpenConfig;
    }

    @Override
    public final void loadAppOpenAd() {
        // started is set before the callback fires, so the callback sees the new value. A null
        // callback is skipped.
        state.started = Boolean.TRUE;
        AdStateCallback adStateCallback = state.callback;
        if (adStateCallback != null) {
            adStateCallback.onStateChanged();
        }
        AppOpenConfig config = this.config;
        if (config.enabled) {
            String adUnitId = config.adUnitId;
            AppOpenMax instance = AppOpenMax.b();
            instance.j = false;
            Application application = config.application;
            instance.d = application;
            application.registerActivityLifecycleCallbacks(instance);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(instance);
            MaxAppOpenAd appOpenAd = new MaxAppOpenAd(adUnitId, application);
            instance.c = appOpenAd;
            // The listener is attached before loadAd, so load events for this ad reach it.
            appOpenAd.setListener(new AppOpenMaxListener(instance));
            instance.c.loadAd();
        }
    }
}
