/*
 * Keeps final references to every view of the camera screen: the live camera preview, the zoom and
 * brightness seek bars, a zoomable photo view, the flash, hide and capture controls, and a nested
 * binding for the tutorial views. Nothing here inflates or looks up views. The caller finds each
 * view and passes it to the constructor, which stores it once. Code that needs the tutorial views
 * goes through the tutorial field's own binding, while getRoot hands back rootLayout for use as
 * the screen's content view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvinia.app.ui.VerticalSeekBar;
import com.ortiz.touchview.TouchImageView;

/**
 * This class represents the ViewBinding for the camera screen layout in the app.
 * It provides access to the UI components of the layout, including the camera preview,
 * seek bars, a touch image view and the tutorial views.
 */
public final class CameraBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout; // The root ConstraintLayout element.
    @NonNull public final ImageView buttonSave;
    @NonNull public final FrameLayout previewFrame;
    @NonNull public final ConstraintLayout topBar;
    @NonNull public final ConstraintLayout ctnBack;
    @NonNull public final ConstraintLayout ctnFlash;
    @NonNull public final ConstraintLayout ctnHide;
    @NonNull public final ConstraintLayout ctnTakePicture;
    @NonNull public final FrameLayout flPreview;
    @NonNull public final FrameLayout flShowView;
    @NonNull public final FrameLayout frameRight;
    @NonNull public final FrameLayout frEmptyScreen;
    @NonNull public final ImageView iconFlash;
    @NonNull public final ImageView imgHide;
    @NonNull public final ImageView ivFlash;
    /**
     * Typed as a plain View, so only View methods are available on divider without a cast.
     */
    @NonNull public final View divider;
    @NonNull public final LinearLayout llBrightNess;
    @NonNull public final PreviewView cameraPreview; // The PreviewView where the camera feed is shown.
    /**
     * Typed as the app's VerticalSeekBar rather than SeekBar, so that class's own API is reachable
     * without a cast, unlike seekbarZoom, which is a plain SeekBar.
     */
    @NonNull public final VerticalSeekBar seekbarBrightNess;
    @NonNull public final SeekBar seekbarZoom;
    /**
     * TouchImageView adds pinch-to-zoom and panning on top of ImageView, so zoom state for the
     * shown photo lives in this view.
     */
    @NonNull public final TouchImageView photoView;
    @NonNull public final TutorialBinding tutorial; // ViewBinding for the tutorial section of the camera.
    @NonNull public final TextView tvRetake;

    /**
     * The arguments are positional and many share a type: six are ConstraintLayout, five
     * FrameLayout and four ImageView. Passing two of the same type in swapped order still compiles
     * and binds the wrong view to a field.
     */
    public CameraBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView buttonSave, @NonNull FrameLayout previewFrame, @NonNull ConstraintLayout topBar, @NonNull ConstraintLayout ctnBack,
                          @NonNull ConstraintLayout ctnFlash, @NonNull ConstraintLayout ctnHide, @NonNull ConstraintLayout ctnTakePicture, @NonNull FrameLayout flPreview, @NonNull FrameLayout flShowView,
                          @NonNull FrameLayout frameRight, @NonNull FrameLayout frEmptyScreen, @NonNull ImageView iconFlash, @NonNull ImageView imgHide, @NonNull ImageView ivFlash, @NonNull View divider,
                          @NonNull LinearLayout llBrightNess, @NonNull PreviewView cameraPreview, @NonNull VerticalSeekBar seekbarBrightNess, @NonNull SeekBar seekbarZoom, @NonNull TouchImageView photoView,
                          @NonNull TutorialBinding tutorial, @NonNull TextView tvRetake) {
        // These are plain field stores with no run-time null checks. The @NonNull marks are hints
        // for callers and lint only.
        this.rootLayout = rootLayout;
        this.buttonSave = buttonSave;
        this.previewFrame = previewFrame;
        this.topBar = topBar;
        this.ctnBack = ctnBack;
        this.ctnFlash = ctnFlash;
        this.ctnHide = ctnHide;
        this.ctnTakePicture = ctnTakePicture;
        this.flPreview = flPreview;
        this.flShowView = flShowView;
        this.frameRight = frameRight;
        this.frEmptyScreen = frEmptyScreen;
        this.iconFlash = iconFlash;
        this.imgHide = imgHide;
        this.ivFlash = ivFlash;
        this.divider = divider;
        this.llBrightNess = llBrightNess;
        this.cameraPreview = cameraPreview;
        this.seekbarBrightNess = seekbarBrightNess;
        this.seekbarZoom = seekbarZoom;
        this.photoView = photoView;
        this.tutorial = tutorial;
        this.tvRetake = tvRetake;
    }

    // === Implementation of ViewBinding interface ===
    @NonNull
    @Override
    public final View getRoot() {
        // Return the root ConstraintLayout as the root view of this binding
        return rootLayout;
    }
}
