/*
 * Abstract data-binding base for an item row holding two ImageViews and a TextView. Subclasses
 * pass in the views they map from the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final TextView labelText;

  public static final int DEFAULT = 0;

  public IconTextDataBinding(Object bindingComponent, View root, ImageView checkIcon,
      ImageView flagIcon, TextView labelText) {
    // The 0 is the number of observable local fields, so no fields are watched for changes.
    super(bindingComponent, root, 0);
    this.checkIcon = checkIcon;
    this.flagIcon = flagIcon;
    this.labelText = labelText;
  }
}
