// Stand-in for the Google Mobile Ads SDK's NativeAd (not served; never handed out).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
