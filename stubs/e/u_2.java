// Stand-in for the ad-control library's ad callback (obfuscated e.u_2; not served): every event is a no-op unless overridden.
package e;

public class u_2 {
    /** Load failed. */
    public void b() {}

    /** Show failed. */
    public void c() {}

    /** Impression. */
    public void d() {}

    /** Interstitial loaded. */
    public void g(f.c interstitial) {}

    /** Interstitial showing. */
    public void h() {}

    /** Native ad loaded. */
    public void i(f.d_2 nativeAd) {}

    /** Next action: the flow goes on. */
    public void j() {}
}
