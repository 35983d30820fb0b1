/*
 * Keeps final references to a menu layout whose root is a LinearLayout. It holds an icon, an inner
 * ConstraintLayout, a top row, four more LinearLayout rows and two text views. Every view is found
 * by the caller and passed through the constructor. getRoot returns rootView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout linearMenuTop;

  @NonNull
  public final LinearLayout linearmedia;

  @NonNull
  public final LinearLayout linearrating;

  @NonNull
  public final LinearLayout linktextview;

  @NonNull
  public final LinearLayout reviewus;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtTitleMenu;

  /**
   * Six of the ten arguments are LinearLayout, counting rootView, and two are TextView. Passing
   * them in the wrong order still compiles and binds the wrong row or text to a field.
   */
  public MenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout layoutMain, @NonNull LinearLayout linearMenuTop,
      @NonNull LinearLayout linearmedia, @NonNull LinearLayout linearrating,
      @NonNull LinearLayout linktextview, @NonNull LinearLayout reviewus, @NonNull TextView title,
      @NonNull TextView txtTitleMenu) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutMain = layoutMain;
    this.linearMenuTop = linearMenuTop;
    this.linearmedia = linearmedia;
    this.linearrating = linearrating;
    this.linktextview = linktextview;
    this.reviewus = reviewus;
    this.title = title;
    this.txtTitleMenu = txtTitleMenu;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
