/*
 * Inflates the splash layout and checks that its animation view exists before wrapping the root.
 * Only the root ConstraintLayout is kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.magnifier.camera.glass.flashlight.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params until it is added, for example
    // through setContentView.
    View root = inflater.inflate(R.layout.activity_splash, null, false);
    // The animation view is required by the layout even though it is not kept
    LottieAnimationView animationView = ViewBindings.findChildViewById(root, R.id.animationView);
    if (animationView == null) {
      // getResourceName gives the full resource name, so the message names the missing animation
      // view.
      String missingId = root.getResources().getResourceName(R.id.animationView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new SplashBinding((ConstraintLayout) root);
  }
}
