/*
 * bind checks that a view contains the four placeholder children the ad layout requires and then
 * wraps it. If any child is missing, the call ends with a NullPointerException naming that child's
 * id. getRoot returns shimmerLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.magnifier.camera.glass.flashlight.R;

/** ViewBinding for the shimmer ad placeholder layout. */
public final class ShimmerAdBinding implements ViewBinding {
    @NonNull public final ShimmerFrameLayout shimmerLayout;
    @NonNull public final ShimmerFrameLayout shimmerLayoutSecond;

    public ShimmerAdBinding(@NonNull ShimmerFrameLayout root,
                             @NonNull ShimmerFrameLayout shimmerLayoutSecond) {
        this.shimmerLayout = root;
        this.shimmerLayoutSecond = shimmerLayoutSecond;
    }

    /**
     * The checks run in a fixed order: ad choices container, icon, sponsored label, then title.
     * The first one that fails decides which id is reported.
     */
    public static @NonNull ShimmerAdBinding bind(@NonNull View view) {
        // Every placeholder child must be present; id holds the one checked last
        int id = R.id.ad_choices_container_load;
        // findChildViewById searches the children of view, and their descendants, for the id, so
        // each non-null result proves that child exists under this root.
        LinearLayout adChoicesContainer = ViewBindings.findChildViewById(view, id);
        if (adChoicesContainer != null) {
            id = R.id.native_ad_icon_load;
            ImageView adIcon = ViewBindings.findChildViewById(view, id);
            if (adIcon != null) {
                id = R.id.native_ad_sponsored_label_load;
                TextView sponsoredLabel = ViewBindings.findChildViewById(view, id);
                if (sponsoredLabel != null) {
                    id = R.id.native_ad_title;
                    TextView adTitle = ViewBindings.findChildViewById(view, id);
                    if (adTitle != null) {
                        // Reached only when all four lookups succeed. The cast throws
                        // ClassCastException if view is not a ShimmerFrameLayout.
                        ShimmerFrameLayout layout = (ShimmerFrameLayout) view;
                        return new ShimmerAdBinding(layout, layout);
                    }
                }
            }
        }
        // id still holds the lookup that failed. For example, if the icon is absent, id is
        // native_ad_icon_load, and getResourceName turns it into its full package:type/entry name
        // for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public final @NonNull View getRoot() {
        return shimmerLayout;
    }
}
