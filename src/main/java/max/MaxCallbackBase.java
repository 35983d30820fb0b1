/*
 * An open class with empty bodies, so subclasses override only the events they need and a plain
 * instance ignores them all.
 */
package max;

import com.applovin.mediation.MaxError;

/** Callback of the MAX ad flows: every event is a no-op unless overridden. */
public class MaxCallbackBase {
    public void loadAppOpenAd() {}

    public void onListenerRegistered() {}

    public void onAdLoadFailed(MaxError error) {}

    public void onAdImpression() {}

    public void onAdClicked() {}

    public void onAdDisplayFailed(MaxError error) {}

    public void onAdClosed() {}
}
