// Stand-in for the AppLovin MAX SDK's MaxAdViewAdListener (banner listener; not served).
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {}
