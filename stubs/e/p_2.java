// Stand-in for the ad-control library's AdMob interstitial show callback (obfuscated e.p_2; not served).
package e;

import android.content.Context;

public final class p_2 {
    private final u_2 callback;

    public p_2(u_2 callback, Context context, f.c value) {
        this.callback = callback;
    }

    /** Dismissed: the flow goes on. */
    public void a() { callback.j(); }

    /** Could not show: reported, then the flow goes on. */
    public void i() {
        callback.c();
        callback.j();
    }
}
