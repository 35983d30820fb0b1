/*
 * Abstract data-binding base for a list screen. It holds a container, an icon, an included ad
 * placeholder binding, the RecyclerView and an ImageButton. Its inflate method builds the concrete
 * LanguageSettingsBinding over activity_language.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.magnifier.camera.glass.flashlight.R;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShimmerAdBinding includeNative;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final ImageButton backButton;

  public static final int DEFAULT = 0;

  public ListScreenBinding(Object bindingComponent, View root, FrameLayout container, ImageView icon,
      ShimmerAdBinding includeNative, RecyclerView languageList, ImageButton backButton) {
    // The 0 means no observable local fields, which matches the subclass's onFieldChange handling
    // none.
    super(bindingComponent, root, 0);
    this.container = container;
    this.icon = icon;
    this.includeNative = includeNative;
    this.languageList = languageList;
    this.backButton = backButton;
  }

  /** Inflates activity_language and binds it as a LanguageSettingsBinding. */
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params
    // until the caller adds it. No binding component is supplied.
    return new LanguageSettingsBinding(inflater.inflate(R.layout.activity_language, null, false), null);
  }
}
