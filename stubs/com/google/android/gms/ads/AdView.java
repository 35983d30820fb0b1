// Stand-in for the Google Mobile Ads SDK's AdView (banner; not served).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) { super(context); }

    /**
     * Ignored in this stub, unlike Google's AdView.
     */
    public void setAdSize(AdSize adSize) {}
}
