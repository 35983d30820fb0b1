// Stand-in for the ad-control library's MAX interstitial show callback (obfuscated e.q_2; not served).
package e;

public final class q_2 {
    private final u_2 callback;

    public q_2(u_2 callback, f.c value) {
        this.callback = callback;
    }

    /** Closed: the flow goes on. */
    public void a() { callback.j(); }

    /** Could not show: reported, then the flow goes on. */
    public void b() {
        callback.c();
        callback.j();
    }
}
