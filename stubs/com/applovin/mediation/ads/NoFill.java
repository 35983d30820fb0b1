// Stand-in helper of the AppLovin MAX SDK stand-ins (not served): the no-fill report every load ends in.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

final class NoFill implements MaxError {
    @Override
    public String getMessage() { return "No Fill"; }

    /** Posts onAdLoadFailed to the listener that is set when the post runs (callers may set it after loadAd). */
    static void post(String adUnitId, java.util.function.Supplier<MaxAdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAdListener l = listener.get();
            if (l != null) l.onAdLoadFailed(adUnitId, new NoFill());
        });
    }
}
