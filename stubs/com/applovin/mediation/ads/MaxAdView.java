// Stand-in for the AppLovin MAX SDK's MaxAdView (banner; not served): loads end in no fill, so it stays empty.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }

    /**
     * The listener is dropped here, while MAX calls onAdRevenuePaid for each paid impression.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {}

    public void loadAd() { NoFill.post(adUnitId, () -> listener); }
}
