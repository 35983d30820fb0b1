/*
 * Plain mutable holder whose fields stay null and 0 until assigned.
 */
package app.ads.model;

import com.google.android.gms.ads.nativead.NativeAd;

/** A loaded native ad and the layout it is shown with. */
public class NativeAdItem {
    public NativeAd nativeAd;
    public int layoutId;
}
