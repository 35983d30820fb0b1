package ads

import com.applovin.mediation.ads.MaxInterstitialAd

/** A MAX interstitial slot. */
class InterstitialAd(val ad: MaxInterstitialAd)
