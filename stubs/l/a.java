// Stand-in for the ad-control library's "loading ad" dialog (obfuscated l.a; not served).
package l;

import android.app.Dialog;
import android.content.Context;

public final class a extends Dialog {
    public a(Context context) { super(context); }
}
