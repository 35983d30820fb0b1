// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (not served; the stand-in never shows, so it is never called).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}

    public void onAdShowedFullScreenContent() {}
}
