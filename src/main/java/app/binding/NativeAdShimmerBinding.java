/*
 * Binds a native-ad shimmer placeholder through the data-binding library. mapBindings walks the
 * layout into a seven-slot array, using VIEW_IDS for the ad child ids in slots 1 to 6. The private
 * constructor hands slot 0, the root ShimmerFrameLayout, to ShimmerDataBinding. The dirty-flag
 * methods follow the usual pattern: invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.magnifier.camera.glass.flashlight.R;

public final class NativeAdShimmerBinding extends ShimmerDataBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.ad_unit_content, 1);
    VIEW_IDS.put(R.id.ad_app_icon, 2);
    VIEW_IDS.put(R.id.ad_headline, 3);
    VIEW_IDS.put(R.id.ad_advertiser, 4);
    VIEW_IDS.put(R.id.ad_body, 5);
    VIEW_IDS.put(R.id.ad_call_to_action, 6);
  }

  public long dirtyFlags = -1L;

  public NativeAdShimmerBinding(@NonNull View view, @Nullable DataBindingComponent component) {
    // Slot 0 is the root, found by its layout tag, and slots 1 to 6 are the ids in VIEW_IDS. The
    // constructor keeps only slot 0.
    this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, VIEW_IDS));
  }

  // Binds the views found by mapBindings, indexed as in VIEW_IDS.
  private NativeAdShimmerBinding(View view, DataBindingComponent component, Object[] bindings) {
    super(component, view, (ShimmerFrameLayout) bindings[0]);
    // Clears the marker tag mapBindings used on the root, then setRootTag links this binding to
    // the root view.
    shimmerLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Only the flag is reset. No view is written, since the binding has no variables to apply.
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was given 0 observable fields, so there is never a field change to handle.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
