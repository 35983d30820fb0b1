package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This is a ViewBinding class for a layout whose only bound view is its root ConstraintLayout.
 */
public final class ConstraintLayoutBinding implements ViewBinding {
    /**
     * The only bound view, so getRoot always returns this same ConstraintLayout instance.
     */
    @NonNull
    public final ConstraintLayout rootLayout; // The root ConstraintLayout element.

    /**
     * Stores the layout as passed and does no lookup, so the caller must supply the inflated root.
     */
    public ConstraintLayoutBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    // === Implementation of ViewBinding interface ===

    @Override
    @NonNull
    public final View getRoot() {
        // Return the root ConstraintLayout as the root view of this binding
        return rootLayout;
    }
}
