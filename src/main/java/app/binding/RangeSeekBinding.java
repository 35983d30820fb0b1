/*
 * Binds the image preview screen. inflate loads the layout, attaches it only if asked, and looks
 * up each child by id through BindingViews.require. It then hands the children to the constructor,
 * which keeps them as final fields. getRoot returns the root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.magnifier.camera.glass.flashlight.R;
import com.ortiz.touchview.TouchImageView;

/**
 * The imgBack, imgDelete and imgShare slots are all ImageView, so the constructor order matters.
 */
public final class RangeSeekBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  /**
   * TouchImageView adds pinch-to-zoom and panning over ImageView, so the previewed image's zoom
   * state lives in this view.
   */
  @NonNull
  public final TouchImageView imgPreview;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  /**
   * The arguments are positional. Swapping imgBack, imgDelete or imgShare still compiles.
   */
  public RangeSeekBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgDelete, @NonNull TouchImageView imgPreview,
      @NonNull ImageView imgShare, @NonNull ProgressBar progress,
      @NonNull RangeSeekBar rangeSeekBar) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.imgPreview = imgPreview;
    this.imgShare = imgShare;
    this.progress = progress;
    this.rangeSeekBar = rangeSeekBar;
  }

  /** Inflates fragment_preview_image: img_back, img_delete, img_preview, img_share, progress_share, seekbar_zoom. */
  @NonNull
  public static RangeSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching, if wanted, happens just below.
    View root = inflater.inflate(R.layout.fragment_preview_image, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to ConstraintLayout, so a layout with another root type throws
    // ClassCastException. The id progress_share fills progress and seekbar_zoom fills
    // rangeSeekBar.
    return new RangeSeekBinding((ConstraintLayout) root, BindingViews.require(root, R.id.img_back),
        BindingViews.require(root, R.id.img_delete), BindingViews.require(root, R.id.img_preview),
        BindingViews.require(root, R.id.img_share), BindingViews.require(root, R.id.progress_share),
        BindingViews.require(root, R.id.seekbar_zoom));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
