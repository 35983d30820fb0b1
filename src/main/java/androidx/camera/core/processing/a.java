/*
 * AdMob paid-event listener that writes each payout's value in micros to the debug log. A micro is
 * a millionth of the currency unit, so 1500 micros is 0.0015 units. It takes no other action.
 */
package androidx.camera.core.processing;

import android.util.Log;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

// Paid-event dispatcher; kind 2 is the priority splash interstitial's revenue report (logged only).
public final class a implements OnPaidEventListener {
    private final int kind;
    private final Object owner;
    private final Object context;

    public a(int kind, Object owner, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        Log.d("AperoAdmob", "OnPaidEvent splash priority:" + value.getValueMicros());
    }
}
