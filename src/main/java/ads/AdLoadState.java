package ads;

/** Load state of an AdSettings interstitial. */
public enum AdLoadState { AD_LOADED }
