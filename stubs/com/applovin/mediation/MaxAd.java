// Stand-in for the AppLovin MAX SDK's MaxAd (not served; the stand-in never loads one).
package com.applovin.mediation;

public interface MaxAd {}
