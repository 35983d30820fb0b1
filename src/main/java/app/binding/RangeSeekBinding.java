package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.ortiz.touchview.TouchImageView;

/**
 * The close, thumbnail and imgPlayKill slots are all ImageView, so the constructor order matters.
 */
public final class RangeSeekBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TouchImageView imgConverted;

  @NonNull
  public final ImageView imgPlayKill;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  /**
   * The arguments are positional. Swapping btClose, thumbnail or imgPlayKill still compiles.
   */
  public RangeSeekBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btClose,
      @NonNull ImageView thumbnail, @NonNull TouchImageView imgConverted,
      @NonNull ImageView imgPlayKill, @NonNull ProgressBar progress,
      @NonNull RangeSeekBar rangeSeekBar) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.thumbnail = thumbnail;
    this.imgConverted = imgConverted;
    this.imgPlayKill = imgPlayKill;
    this.progress = progress;
    this.rangeSeekBar = rangeSeekBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
