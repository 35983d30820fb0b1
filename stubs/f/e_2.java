// Stand-in for the ad-control library's ad status (obfuscated f.e_2; not served).
package f;

public enum e_2 { AD_LOADED }
