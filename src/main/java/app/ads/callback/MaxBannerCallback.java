/*
 * Maps banner results onto the listener: a load is reported as shown, and a failure as failed to
 * load.
 */
package app.ads.callback;

/** Reports a banner's outcome to a SplashFlowListener. */
public final class MaxBannerCallback {
    private final SplashFlowListener listener;

    public MaxBannerCallback(SplashFlowListener listener) { this.listener = listener; }

    public void onLoaded() { listener.onShown(); }

    public void onFailed() { listener.onAdFailedToLoad(); }
}
