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
    /**
     * Several fields share the same type, so swapping two constructor arguments still compiles.
     */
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
     * Typed as plain View, so any view class fits this slot.
     */
    @NonNull public final View divider;
    @NonNull public final LinearLayout llBrightNess;
    @NonNull public final PreviewView cameraPreview; // The PreviewView where the camera feed is shown.
    @NonNull public final VerticalSeekBar seekbarBrightNess;
    @NonNull public final SeekBar seekbarZoom;
    @NonNull public final TouchImageView photoView;
    /**
     * This nested binding's getRoot returns its first TutorialView only.
     */
    @NonNull public final TutorialBinding tutorial; // ViewBinding for the tutorial section of the camera.
    @NonNull public final TextView tvRetake;

    /**
     * The arguments are positional and match the field order. The many ConstraintLayout and
     * FrameLayout slots make a wrong order compile silently.
     */
    public CameraBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backgroundImage, @NonNull FrameLayout previewFrame, @NonNull ConstraintLayout topBar, @NonNull ConstraintLayout bottomBar,
                          @NonNull ConstraintLayout zoomPanel, @NonNull ConstraintLayout settingsPanel, @NonNull ConstraintLayout galleryPanel, @NonNull FrameLayout frameOverlay, @NonNull FrameLayout frameLeft,
                          @NonNull FrameLayout frameRight, @NonNull FrameLayout frameBottom, @NonNull ImageView iconFlash, @NonNull ImageView iconTimer, @NonNull ImageView iconGrid, @NonNull View divider,
                          @NonNull LinearLayout controlsRow, @NonNull PreviewView cameraPreview, @NonNull VerticalSeekBar zoomSeekBar, @NonNull SeekBar exposureSeekBar, @NonNull TouchImageView photoView,
                          @NonNull TutorialBinding tutorialBinding, @NonNull TextView titleText) {
        // The values are stored without checks. A null passed despite @NonNull is kept as is.
        this.rootLayout = rootLayout;
        this.buttonSave = backgroundImage;
        this.previewFrame = previewFrame;
        this.topBar = topBar;
        this.ctnBack = bottomBar;
        this.ctnFlash = zoomPanel;
        this.ctnHide = settingsPanel;
        this.ctnTakePicture = galleryPanel;
        this.flPreview = frameOverlay;
        this.flShowView = frameLeft;
        this.frameRight = frameRight;
        this.frEmptyScreen = frameBottom;
        this.iconFlash = iconFlash;
        this.imgHide = iconTimer;
        this.ivFlash = iconGrid;
        this.divider = divider;
        this.llBrightNess = controlsRow;
        this.cameraPreview = cameraPreview;
        this.seekbarBrightNess = zoomSeekBar;
        this.seekbarZoom = exposureSeekBar;
        this.photoView = photoView;
        this.tutorial = tutorialBinding;
        this.tvRetake = titleText;
    }

    // === Implementation of ViewBinding interface ===
    @NonNull
    @Override
    public final View getRoot() {
        // Return the root ConstraintLayout as the root view of this binding
        return rootLayout;
    }
}
