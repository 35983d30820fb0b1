/*
 * Turns a banner's loaded or failed result into onShown or onAdFailedToLoad on the listener given
 * at construction.
 */
package app.ads.callback;

/** Reports a banner's outcome to a SplashFlowListener. */
public final class AdmobBannerCallback {
    private final SplashFlowListener listener;

    public AdmobBannerCallback(SplashFlowListener listener) { this.listener = listener; }

    public void onLoaded() { listener.onShown(); }

    public void onFailed() { listener.onAdFailedToLoad(); }
}
