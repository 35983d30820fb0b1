package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding implementation for a layout with a FrameLayout and a TextView under a ConstraintLayout root.
 * <p>
 * This class provides direct access to views in the layout without using findViewById.
 */
public final class FrameTextBinding implements ViewBinding {
    /**
     * Returned by getRoot; contentFrame and messageText are its descendants in the layout.
     */
    @NonNull public final ConstraintLayout rootLayout; // Root layout: ConstraintLayout
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final TextView messageText;

    /**
     * Constructs a new instance of {@code FrameTextBinding}.
     *
     * @param rootLayout The root view of the layout.
     * @param contentFrame The FrameLayout of the layout.
     * @param messageText The TextView of the layout.
     */
    public FrameTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout contentFrame, @NonNull TextView messageText) {
        // The values are stored without checks. A null passed despite @NonNull is kept, because
        // the annotation is not enforced at runtime.
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.messageText = messageText;
    }

    // === ViewBinding methods ===

    /**
     * Returns the root view of the layout.
     *
     * @return The root {@link View} of this binding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
