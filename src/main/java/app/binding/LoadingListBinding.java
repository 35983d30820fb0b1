/*
 * Holds the views of a list screen that can show a loading spinner, an empty state made of an icon
 * and text, a header bar and an ad area with a nested shimmer placeholder binding. The caller
 * finds all eight references and passes them to the constructor, which keeps them as final fields.
 * getRoot returns the root ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LoadingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat headerBar;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView emptyIcon;

  /**
   * A whole nested binding rather than a view, so its shimmer layouts are reached through its own
   * fields.
   */
  @NonNull
  public final ShimmerPairBinding includeAd;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  public LoadingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat headerBar, @NonNull FrameLayout adContainer,
      @NonNull ImageView emptyIcon,
      @NonNull ShimmerPairBinding includeAd, @NonNull ProgressBar loadingSpinner,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.adContainer = adContainer;
    this.emptyIcon = emptyIcon;
    this.includeAd = includeAd;
    this.loadingSpinner = loadingSpinner;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
