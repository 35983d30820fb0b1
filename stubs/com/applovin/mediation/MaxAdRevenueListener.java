// Stand-in for the AppLovin MAX SDK's MaxAdRevenueListener (not served; never called, nothing is shown).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
