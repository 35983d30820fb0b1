/*
 * Holds the saved-photo screen's views, taken mostly from the constructor's arguments. emptyPanel
 * is the same TextView as tvNoImage rather than a separate view, and progressBar is the only view
 * looked up, by id under rootView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.magnifier.camera.glass.flashlight.R;
import com.ortiz.touchview.TouchImageView;

/** Binding of fragment_preview (the saved-photo screen). */
public final class GalleryBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final ImageView buttonSave;
  @NonNull public final ImageView imgAlbum;
  @NonNull public final ImageView imgBack;
  @NonNull public final ImageView imgFlip;
  @NonNull public final TouchImageView imgPreview;
  @NonNull public final TextView tvNoImage;
  @NonNull public final TextView tvRetake;
  /** The "no image" text, shown when the saved image is gone. */
  @NonNull public final TextView emptyPanel;
  /** The loading spinner (R.id.loading). */
  @NonNull public final ProgressBar progressBar;

  /**
   * Every argument is stored as given; none is checked against rootView.
   */
  public GalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonSave, @NonNull ImageView imgAlbum,
      @NonNull ImageView imgBack, @NonNull ImageView imgFlip, @NonNull TouchImageView imgPreview,
      @NonNull TextView tvNoImage, @NonNull TextView tvRetake) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.imgAlbum = imgAlbum;
    this.imgBack = imgBack;
    this.imgFlip = imgFlip;
    this.imgPreview = imgPreview;
    this.tvNoImage = tvNoImage;
    this.tvRetake = tvRetake;
    // An alias: showing or hiding emptyPanel changes tvNoImage.
    this.emptyPanel = tvNoImage;
    // Looked up after the other fields are set; a layout without R.id.loading throws
    // NullPointerException here, so no binding is made.
    this.progressBar = BindingViews.require(rootView, R.id.loading);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
