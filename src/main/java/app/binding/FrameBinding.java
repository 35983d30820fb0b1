package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for a layout with a ConstraintLayout root.
 * <p>
 * This binding provides a type-safe way to access views defined in the XML layout,
 * including the ConstraintLayout (rootLayout) and one child FrameLayout (frame).
 */
public final class FrameBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout; // Root layout: ConstraintLayout
    @NonNull public final FrameLayout frame; // Child view: FrameLayout

    /**
     * Both views are stored as passed; only rootLayout is exposed through getRoot.
     */
    public FrameBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frame) {
        this.rootLayout = rootLayout;
        this.frame = frame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Return the root layout
        return rootLayout;
    }
}
