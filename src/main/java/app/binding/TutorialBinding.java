/*
 * Holds two TutorialView references supplied by the caller, with tutorialView also serving as this
 * binding's root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvinia.app.ui.TutorialView;

public final class TutorialBinding implements ViewBinding {
  @NonNull
  public final TutorialView tutorialView;

  @NonNull
  public final TutorialView secondTutorial;

  /**
   * Both views are stored as given, with no run-time null checks.
   */
  public TutorialBinding(@NonNull TutorialView tutorialView,
      @NonNull TutorialView secondTutorial) {
    this.tutorialView = tutorialView;
    this.secondTutorial = secondTutorial;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Only tutorialView is the root; secondTutorial is reachable through its field.
    return tutorialView;
  }
}
