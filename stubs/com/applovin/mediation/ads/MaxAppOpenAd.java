// Stand-in for the AppLovin MAX SDK's MaxAppOpenAd (not served): loads end in no fill, it is never ready, shows never happen.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, Context context) { this.adUnitId = adUnitId; }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    /**
     * Always ends in no fill in this stub; the AppLovin MAX SDK requests an ad.
     */
    public void loadAd() { NoFill.post(adUnitId, () -> listener); }

    public void showAd() {}
}
