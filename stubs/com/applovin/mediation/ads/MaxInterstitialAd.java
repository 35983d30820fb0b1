// Stand-in for the AppLovin MAX SDK's MaxInterstitialAd (not served): loads end in no fill, it is never ready, shows never happen.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Context context) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) {}

    /**
     * Always false in this stub; the MAX SDK returns true once an ad has loaded.
     */
    public boolean isReady() { return false; }

    public void loadAd() { NoFill.post(adUnitId, () -> listener); }

    public void showAd() {}
}
