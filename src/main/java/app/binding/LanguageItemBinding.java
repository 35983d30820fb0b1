/*
 * Binds one language list row through the data-binding library. mapBindings uses the static
 * VIEW_IDS table to place each child in a slot, and the private constructor casts those slots into
 * the base class fields. The dirty-flag methods meet the ViewDataBinding contract, but
 * executeBindings only clears the flag and writes nothing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.magnifier.camera.glass.flashlight.R;

public final class LanguageItemBinding extends IconTextDataBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.imgIconLanguage, 1);
    VIEW_IDS.put(R.id.txtNameLanguage, 2);
    VIEW_IDS.put(R.id.imgChooseLanguage, 3);
  }

  /**
   * Starts at -1 with all bits set. The constructor's invalidateAll sets it to 1, and
   * executeBindings resets it to 0, which hasPendingBindings reports as no pending work.
   */
  public long dirtyFlags = -1L;

  public LanguageItemBinding(@NonNull View view, @Nullable DataBindingComponent component) {
    // Builds a four-slot array: slot 0 holds the root, cast to ConstraintLayout below, and slots 1
    // to 3 come from VIEW_IDS.
    this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, VIEW_IDS));
  }

  // Binds the views found by mapBindings, indexed as in VIEW_IDS.
  private LanguageItemBinding(View view, DataBindingComponent component, Object[] bindings) {
    // checkIcon gets slot 3 (imgChooseLanguage) and flagIcon gets slot 1 (imgIconLanguage).
    super(component, view, (ImageView) bindings[3], (ImageView) bindings[1],
        (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Clears the marker tag mapBindings used on the root, then links this binding to the root
    // view.
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Locked on this, like invalidateAll and hasPendingBindings, so flag writes and reads made on
    // different threads see each other.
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
    // Called outside the lock. requestRebind asks the library to run executeBindings later rather
    // than immediately.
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
