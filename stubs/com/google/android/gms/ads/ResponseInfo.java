// Stand-in for the Google Mobile Ads SDK's ResponseInfo (not served).
package com.google.android.gms.ads;

public final class ResponseInfo {
    /**
     * Always null in this stub, unlike Google's SDK after a load.
     */
    public String getMediationAdapterClassName() { return null; }
}
