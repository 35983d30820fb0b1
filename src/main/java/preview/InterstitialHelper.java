/*
 * Two empty subclasses of AdEventListener that add no behaviour and only give the load and show
 * steps distinct types.
 */
package preview;

import app.ads.callback.AdEventListener;

/** Listener types of the interstitial load and show steps. */
public final class InterstitialHelper {
    public static class InterstitialCallback extends AdEventListener {}

    public static class InterstitialShowCallback extends AdEventListener {}
}
