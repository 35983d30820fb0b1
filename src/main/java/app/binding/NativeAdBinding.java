package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding implementation for a layout with a ConstraintLayout root.
 * <p>
 * This binding provides type-safe access to the root ConstraintLayout, two FrameLayouts,
 * an included shimmer ad placeholder and four LinearLayout containers.
 */
public class NativeAdBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout; // Root layout: ConstraintLayout
    @NonNull public final FrameLayout frameTop;
    @NonNull public final FrameLayout frameBottom;
    /**
     * When built by ShimmerAdBinding.bind, both of its fields refer to the same layout.
     */
    @NonNull public final ShimmerAdBinding shimmerAdBinding;
    @NonNull public final LinearLayout row1;
    @NonNull public final LinearLayout row2;
    @NonNull public final LinearLayout row3;
    @NonNull public final LinearLayout row4;

    /**
     * frameTop and frameBottom share a type, as do row1 to row4, so swapped arguments compile
     * unnoticed.
     */
    public NativeAdBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frameTop, @NonNull FrameLayout frameBottom, @NonNull ShimmerAdBinding shimmerAdBinding, @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull LinearLayout row4) {
        this.rootLayout = rootLayout;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.shimmerAdBinding = shimmerAdBinding;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Root of the ViewBinding is the ConstraintLayout
        return rootLayout;
    }
}
