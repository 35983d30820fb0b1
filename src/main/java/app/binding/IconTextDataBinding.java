package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the data-bound icon-and-text row.
 */
public abstract class IconTextDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView labelText;

  public static final int DEFAULT = 0;

  public IconTextDataBinding(Object bindingComponent, View root, ImageView leftIcon,
      ImageView rightIcon, TextView labelText) {
    // 0 registers no observable local fields.
    super(bindingComponent, root, 0);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
  }
}
