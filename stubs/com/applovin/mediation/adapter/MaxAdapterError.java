// Stand-in for the AppLovin MAX SDK's MaxAdapterError (not served): only NO_FILL is reported.
package com.applovin.mediation.adapter;

public final class MaxAdapterError {
    public static final MaxAdapterError NO_FILL = new MaxAdapterError();
}
