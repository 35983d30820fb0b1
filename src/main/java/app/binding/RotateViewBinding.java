/*
 * Binds the gallery item layout. inflate builds the root view and the private constructor looks up
 * each child by id, so inflate is the only way to get an instance. The lookups run in field order,
 * and the first missing view throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.magnifier.camera.glass.flashlight.R;

/** Binding of fragment_gallery_item (one gallery image: rotate, share, delete, "no image" state). */
public final class RotateViewBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final ImageView imgBack;
  @NonNull public final ImageView imgDelete;
  @NonNull public final ImageView imgFlip;
  @NonNull public final ImageView imgPreview;
  @NonNull public final ImageView imgShare;
  @NonNull public final ProgressBar progressShare;
  @NonNull public final TextView tvNoImage;

  private RotateViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.imgBack = BindingViews.require(rootView, R.id.img_back);
    this.imgDelete = BindingViews.require(rootView, R.id.img_delete);
    this.imgFlip = BindingViews.require(rootView, R.id.img_flip);
    this.imgPreview = BindingViews.require(rootView, R.id.img_preview);
    this.imgShare = BindingViews.require(rootView, R.id.img_share);
    this.progressShare = BindingViews.require(rootView, R.id.progress_share);
    this.tvNoImage = BindingViews.require(rootView, R.id.tv_no_image);
  }

  @NonNull
  public static RotateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root still gets layout params from parent, then attached
    // by hand with addView; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new RotateViewBinding((ConstraintLayout) root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
