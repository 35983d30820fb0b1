// Stand-in for the Bigo Ads AppLovin mediation adapter (not served): initialization runs its completion once; rewarded loads end in no fill.
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BigoAdsMediationAdapter {
    /** Initialization done: the completion runs once, however often this is reached. */
    public static void a(AtomicBoolean done, Runnable onInitialized) {
        if (done.compareAndSet(false, true)) onInitialized.run();
    }

    /** Rewarded load for an ad unit: nothing is fetched. */
    public static void c(BigoAdsMediationAdapter adapter, String adUnitId, MaxRewardedAdapterListener listener) {
        listener.onRewardedAdLoadFailed(MaxAdapterError.NO_FILL);
    }
}
