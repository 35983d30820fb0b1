package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.magnifier.camera.glass.flashlight.R;

/**
 * ViewBinding implementation for a layout with a LinearLayout under a ConstraintLayout root.
 * <p>
 * This class acts as a bridge between the XML layout and the Java/Kotlin code,
 * allowing safe and direct access to the views declared in the layout.
 */
public final class LinearContainerBinding implements ViewBinding {
    /**
     * Returned by getRoot; listContainer sits inside it.
     */
    @NonNull public final ConstraintLayout rootLayout; // Root ConstraintLayout container
    @NonNull public final LinearLayout listContainer;

    /**
     * Stores the views as passed and performs no lookup or null check.
     */
    public LinearContainerBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout listContainer) {
        this.rootLayout = rootLayout;
        this.listContainer = listContainer;
    }

    /** Inflates fragment_permission; listContainer is its allow row (ln_allow). */
    @NonNull
    public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LinearContainerBinding((ConstraintLayout) root, BindingViews.require(root, R.id.ln_allow));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root view of the layout
        return rootLayout;
    }
}
