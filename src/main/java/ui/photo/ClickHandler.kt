/*
 * Routes a view click to one of several screen actions, picked by the integer type, and casts
 * owner to the class that action needs, so a type that does not match owner's class throws
 * ClassCastException on click. Type 1 updates an Updatable and type 2 dismisses an InfoDialog.
 * Type 3 freezes the camera preview into a captured bitmap. Type 4 opens the image picker once
 * storage permission is held. Any other value rotates a gallery thumbnail by 90 degrees.
 */
package ui.photo

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.view.View
import app.binding.RotateViewBinding
import app.preview.CameraFragment
import app.preview.GalleryItemFragment
import app.preview.HomeFragment
import common.Updatable
import dialog.InfoDialog
import app.util.PermissionUtils
import util.ImageUtils

/**
 * Click listener shared by several screens; [type] selects which action is performed on [owner].
 */
class ClickHandler<T : Any>(val owner: T, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            1 -> (owner as Updatable).update()
            2 -> (owner as InfoDialog).dismiss()

            3 -> {
                val fragment = owner as CameraFragment
                fragment.previewPending = true
                // Unbinding the preview, showing the review and turning off the torch all happen
                // before the frame is read from cameraPreview below.
                fragment.cameraProvider.unbind(fragment.preview)
                fragment.showCaptureReview()
                fragment.turnOffTorch()

                // A non-zero zoomMode applies zoomLevel to the frame, and a null frame leaves
                // capturedBitmap unchanged. Zero stores the frame as is, even when it is null.
                if (fragment.zoomMode != 0) {
                    val bitmap = fragment.binding.cameraPreview.getBitmap()
                    if (bitmap != null) {
                        try {
                            fragment.capturedBitmap =
                                ImageUtils.applyZoom(bitmap, fragment.zoomLevel)
                            fragment.binding.photoView.setImageBitmap(fragment.capturedBitmap)
                        } catch (e: IllegalArgumentException) {
                            // Any IllegalArgumentException from applyZoom or setImageBitmap is
                            // replaced by a new one whose message starts with logTag, and the
                            // caught exception is not attached as its cause.
                            throw IllegalArgumentException("${fragment.logTag}, cannot use a recycled source in createBitmap")
                        }
                    }
                } else {
                    fragment.capturedBitmap = fragment.binding.cameraPreview.getBitmap()
                    fragment.binding.photoView.setImageBitmap(fragment.capturedBitmap)
                }
                // Runs on both zoom paths, after photoView has been given the captured frame.
                fragment.bindPreview(false)
            }

            4 -> {
                val fragment = owner as HomeFragment
                // API 33 (Tiramisu) and later check READ_MEDIA_IMAGES, and earlier versions check
                // WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (PermissionUtils.hasPermissions(fragment.requireContext(), arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES))
                    ) {
                        fragment.openImagePicker()
                    } else {
                        // Without the permission, only the launcher request is made here and the
                        // picker is not opened.
                        fragment.requestStorageLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                    }
                } else {
                    if (PermissionUtils.hasPermissions(fragment.requireContext(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                        fragment.openImagePicker()
                    } else {
                        fragment.requestStorageLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }
            }

            else -> {
                val fragment = owner as GalleryItemFragment
                val img = fragment.thumbnailBitmap
                if (img != null) {
                    val matrix = Matrix()
                    matrix.postRotate(90F)
                    // The rotation swaps width and height, so a 100x200 thumbnail becomes 200x100.
                    val rotatedMap = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
                    // Track the total rotation, wrapping from 270 back to 0
                    if (ImageUtils.rotationDegrees == 270F) {
                        ImageUtils.rotationDegrees = 0F
                    } else {
                        // rotationDegrees lives in ImageUtils, so it goes 0, 90, 180, 270 and back
                        // to 0 across all clicks.
                        ImageUtils.rotationDegrees += 90
                    }
                    // The source is recycled only after the rotated copy exists, and
                    // thumbnailBitmap is then pointed at that copy.
                    img.recycle()
                    fragment.thumbnailBitmap = rotatedMap
                }
                (fragment.binding as RotateViewBinding).imgPreview.setImageBitmap(fragment.thumbnailBitmap)
            }
        }
    }
}
