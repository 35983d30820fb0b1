/*
 * Shows one gallery image full screen, read from the PATH_IMAGE argument, with back, rotate, share
 * and delete controls. initViews registers both activity-result launchers and loads the image.
 * Sharing wraps the file path in a FileProvider uri. Deleting either opens ImageOptionsDialog with
 * a DeleteImageAction or first asks for the storage permission. onStop arms a check that the next
 * onResume runs: if read permission is held, SharedImageExistsCheck runs through executeTask and
 * PermissionResultHandler hides the preview when the image is gone. finishScreen recycles the held
 * bitmaps before closing.
 */
package app.preview

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.base.BaseFragment
import com.bumptech.glide.Glide
import app.binding.RotateViewBinding
import dialog.ImageOptionsDialog
import java.io.File
import model.ImageItem
import app.util.PermissionUtils
import app.click.ClickUtils

class GalleryItemFragment: BaseFragment<RotateViewBinding>() {

    /**
     * Set in initViews; SharedImageExistsCheck and PermissionResultHandler read it, so they must
     * not run before initViews.
     */
    lateinit var sharedImage: ImageItem
    /**
     * True between onStop and the next onResume, so the existence check runs only when the screen
     * returns from the background.
     */
    private var needsPermissionCheck = false

    private var imagePath: String? = null
    /**
     * Recycled and cleared by finishScreen together with originalBitmap.
     */
    var thumbnailBitmap : Bitmap? = null
    private var originalBitmap: Bitmap? = null

    private lateinit var requestPermissionLauncher : ActivityResultLauncher<String>
    lateinit var intentSenderLauncher : ActivityResultLauncher<IntentSenderRequest>

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): RotateViewBinding =
        RotateViewBinding.inflate(inflater, container, false)

    override fun initViews() {
        // The result callback is empty. DeleteImageAction passes this launcher to
        // MediaStoreHelper.deletePhoto.
        intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()
        ) {}

        val arg = requireArguments()
        // Android 13 (TIRAMISU) and up use the typed getParcelable overload; on every version the
        // !! throws if the argument is missing.
        sharedImage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arg.getParcelable("PATH_IMAGE", ImageItem::class.java)!!
        } else {
            arg.getParcelable<ImageItem>("PATH_IMAGE")!!
        }
        imagePath = sharedImage.filePath

        binding.imgBack.setOnClickListener {
            finishScreen()
        }
        binding.imgFlip.setOnClickListener {
            // Each tap adds a quarter turn; rotation keeps growing (360 after four taps) rather
            // than wrapping to 0.
            binding.imgPreview.rotation += 90f
        }

        ClickUtils.setOnSingleClickListener(binding.imgShare, 2000L) {
            imagePath?.let { pathSocial ->
                binding.progressShare.visibility = View.VISIBLE
                val file = File(pathSocial)
                // Converts the file path into a content uri under the FileProvider authority,
                // which the receiving app reads from EXTRA_STREAM.
                val contentUri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.magnifier.camera.glass.flashlight.fileprovider",
                    file
                )
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/jpeg"
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                startActivity(Intent.createChooser(shareIntent, "share_image_using"))
                // Hides the share progress indicator 300 ms after the chooser is started.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        binding.progressShare.visibility = View.GONE
                    }, 300
                )

            }
        }

        ClickUtils.setOnSafeClickListener(binding.imgDelete) {
            // Android 13 and up check READ_MEDIA_IMAGES and older versions check
            // WRITE_EXTERNAL_STORAGE; the denied branch below requests that same permission.
            val hasPermission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionUtils.hasPermissions(
                        requireContext(),
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                    )
                } else {
                    PermissionUtils.hasPermissions(
                        requireContext(),
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    )
                }

            if (hasPermission) {
                val deleteDialog = ImageOptionsDialog(
                    requireContext(), DeleteImageAction(this))
                deleteDialog.show()

            } else {
                // The permission result callback is empty, so after a grant the user has to tap
                // delete again to open the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }

        try {
            // originalBitmap is kept only for finishScreen to recycle; the preview itself is
            // loaded by Glide from sharedImage.source, not from this bitmap.
            originalBitmap = BitmapFactory.decodeFile(imagePath)
            Glide.with(requireContext())
                .load(sharedImage.source)
                .into(binding.imgPreview)
        } catch (e : NullPointerException){
            throw NullPointerException("originalBitmap= $originalBitmap, bitmap must not be null ")
        }
        // Registered at the end of initViews; the delete click that launches it can only happen
        // after initViews has returned.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission(),
            )
            {}
    }

    override fun finishScreen() {

        // Recycled only when present and not yet recycled, then set to null so a second call skips
        // it.
        if (originalBitmap != null && originalBitmap?.isRecycled == false) {
            originalBitmap?.recycle()
            originalBitmap = null
        }

        if (thumbnailBitmap != null && thumbnailBitmap?.isRecycled == false) {
            thumbnailBitmap?.recycle()
            thumbnailBitmap = null
        }
        closeFragment(this)
    }

    override fun onResume() {
        super.onResume()
        if (needsPermissionCheck) {
            needsPermissionCheck = false
            val hasPermission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionUtils.hasPermissions(
                        requireContext(),
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                    )
                } else {
                    PermissionUtils.hasPermissions(
                        requireContext(),
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                    )
                }

            if (hasPermission) {
                // The Boolean from the existence check goes to PermissionResultHandler, which
                // disables the screen when it is false.
                executeTask(SharedImageExistsCheck(this), PermissionResultHandler(this))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (!needsPermissionCheck) {
            needsPermissionCheck = true
        }
    }
}
