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
    @NonNull public final ImageView backgroundImage;
    @NonNull public final FrameLayout previewFrame;
    @NonNull public final ConstraintLayout topBar;
    @NonNull public final ConstraintLayout bottomBar;
    @NonNull public final ConstraintLayout zoomPanel;
    @NonNull public final ConstraintLayout settingsPanel;
    @NonNull public final ConstraintLayout galleryPanel;
    @NonNull public final FrameLayout frameOverlay;
    @NonNull public final FrameLayout frameLeft;
    @NonNull public final FrameLayout frameRight;
    @NonNull public final FrameLayout frameBottom;
    @NonNull public final ImageView iconFlash;
    @NonNull public final ImageView iconTimer;
    @NonNull public final ImageView iconGrid;
    /**
     * Typed as plain View, so any view class fits this slot.
     */
    @NonNull public final View divider;
    @NonNull public final LinearLayout controlsRow;
    @NonNull public final PreviewView cameraPreview; // The PreviewView where the camera feed is shown.
    @NonNull public final VerticalSeekBar zoomSeekBar;
    @NonNull public final SeekBar exposureSeekBar;
    @NonNull public final TouchImageView photoView;
    /**
     * This nested binding's getRoot returns its first TutorialView only.
     */
    @NonNull public final TutorialBinding tutorialBinding; // ViewBinding for the tutorial section of the camera.
    @NonNull public final TextView titleText;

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
        this.backgroundImage = backgroundImage;
        this.previewFrame = previewFrame;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.zoomPanel = zoomPanel;
        this.settingsPanel = settingsPanel;
        this.galleryPanel = galleryPanel;
        this.frameOverlay = frameOverlay;
        this.frameLeft = frameLeft;
        this.frameRight = frameRight;
        this.frameBottom = frameBottom;
        this.iconFlash = iconFlash;
        this.iconTimer = iconTimer;
        this.iconGrid = iconGrid;
        this.divider = divider;
        this.controlsRow = controlsRow;
        this.cameraPreview = cameraPreview;
        this.zoomSeekBar = zoomSeekBar;
        this.exposureSeekBar = exposureSeekBar;
        this.photoView = photoView;
        this.tutorialBinding = tutorialBinding;
        this.titleText = titleText;
    }

    // === Implementation of ViewBinding interface ===
    @NonNull
    @Override
    public final View getRoot() {
        // Return the root ConstraintLayout as the root view of this binding
        return rootLayout;
    }
}
