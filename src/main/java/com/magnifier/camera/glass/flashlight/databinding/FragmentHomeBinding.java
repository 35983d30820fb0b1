/*
 * Builds the home screen binding on top of NativeAdBinding. inflate creates the layout and finds
 * the included native placeholder, and the private constructor hands the ad views and four rows to
 * the parent. The four named fields are the parent's row1 to row4 under the home screen's names.
 */
package com.magnifier.camera.glass.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BindingViews;
import app.binding.NativeAdBinding;
import app.binding.ShimmerAdBinding;
import com.magnifier.camera.glass.flashlight.R;

/**
 * Binding of fragment_home. As a NativeAdBinding, frameTop is disableViewHome, frameBottom the native ad
 * frame (frAds), shimmerAdBinding the included placeholder and row1..row4 the four entries.
 */
public final class FragmentHomeBinding extends NativeAdBinding {
  @NonNull public final LinearLayout lnMagnifyingCamera;
  @NonNull public final LinearLayout lnMagnifyPhoto;
  @NonNull public final LinearLayout lnTutorial;
  @NonNull public final LinearLayout lnSetting;

  private FragmentHomeBinding(@NonNull ConstraintLayout root, @NonNull View includeNative) {
    // Arguments are evaluated left to right, so the first missing id throws NullPointerException
    // before the parent is built.
    super(root, BindingViews.require(root, R.id.disableViewHome), BindingViews.require(root, R.id.frAds),
        ShimmerAdBinding.bind(includeNative), BindingViews.require(root, R.id.ln_magnifying_camera),
        BindingViews.require(root, R.id.ln_magnify_photo), BindingViews.require(root, R.id.ln_tutorial),
        BindingViews.require(root, R.id.ln_setting));
    this.lnMagnifyingCamera = row1;
    this.lnMagnifyPhoto = row2;
    this.lnTutorial = row3;
    this.lnSetting = row4;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a ConstraintLayout; includeNative is found before construction and then
    // bound as the shimmer placeholder.
    return new FragmentHomeBinding((ConstraintLayout) root, BindingViews.require(root, R.id.includeNative));
  }
}
