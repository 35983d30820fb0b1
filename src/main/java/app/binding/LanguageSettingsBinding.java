/*
 * Binds the language settings screen as a ListScreenBinding. mapBindings walks the layout into a
 * seven-slot array, filling slots 2 to 6 through VIEW_IDS. The private constructor casts those
 * slots into the base fields and turns the included ad placeholder into a ShimmerAdBinding. The
 * flag methods follow the usual pattern, with executeBindings only clearing the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.magnifier.camera.glass.flashlight.R;

public final class LanguageSettingsBinding extends ListScreenBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.includeNative, 2);
    VIEW_IDS.put(R.id.imv_back, 3);
    VIEW_IDS.put(R.id.tvSetting, 4);
    VIEW_IDS.put(R.id.tv_toolbar_done, 5);
    VIEW_IDS.put(R.id.listLanguage, 6);
  }

  public long dirtyFlags = -1L;

  public LanguageSettingsBinding(@NonNull View view, @Nullable DataBindingComponent component) {
    // Slot 0 is the root LinearLayout, slot 1 the container FrameLayout, and slots 2 to 6 the ids
    // listed in VIEW_IDS.
    this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, VIEW_IDS));
  }

  // Binds the views found by mapBindings, indexed as in VIEW_IDS.
  private LanguageSettingsBinding(View view, DataBindingComponent component, Object[] bindings) {
    // Slot 3 (imv_back) becomes icon and slot 5 (tv_toolbar_done) becomes backButton. Slot 2 is
    // the included ad view, bound through ShimmerAdBinding.bind only when mapBindings found it.
    super(component, view, (FrameLayout) bindings[1], (ImageView) bindings[3],
        bindings[2] != null ? ShimmerAdBinding.bind((View) bindings[2]) : null,
        (RecyclerView) bindings[6], (ImageButton) bindings[5]);
    // Slots 0 and 1 are not in VIEW_IDS, so mapBindings finds them by their layout tags. These
    // lines clear those marker tags.
    container.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(view);
    // Marks the binding dirty and requests a first rebind, so hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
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
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
