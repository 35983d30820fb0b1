// Stand-in for the Google Mobile Ads SDK's AdSize (not served): the anchored adaptive banner is 50 dp high.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed 50 dp height; Google's SDK works it out per device and width.
        return new AdSize(width, 50);
    }

    public int getHeight() { return height; }
}
