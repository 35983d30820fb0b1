// Stand-in for the ad-control library's native ad holder (obfuscated f.d_2; not served; never created, nothing loads).
package f;

public class d_2 extends app.ads.model.NativeAdItem {}
