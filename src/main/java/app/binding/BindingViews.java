/*
 * Callers choose T without a check, so a wrong type fails later with ClassCastException; an absent
 * view throws with the id's full resource name.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Required-view lookup shared by the hand-written bindings; a missing view fails like a generated binding. */
public final class BindingViews {
  private BindingViews() {
  }

  public static <T extends View> T require(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
