// Stand-in for the Google Mobile Ads SDK's NativeAdView (not served): a frame with a media view.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private final MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
        // Built in by this stub; Google's NativeAdView has none until one is set.
        mediaView = new MediaView(context);
        addView(mediaView);
    }

    public MediaView getMediaView() { return mediaView; }
}
