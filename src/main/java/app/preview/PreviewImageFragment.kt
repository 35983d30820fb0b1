/*
 * Shows one stored image with pinch and seek bar zoom, plus delete, share and back actions.
 * initView takes the image path from the "bitmap" argument and loads it with Glide. Above Android
 * Q it also builds a MediaStore content URI, using the file name before its first dot as the
 * numeric row ID. Zoom changes on the image view and the range seek bar drive each other through
 * zoomLevel. Storage permission is checked on start and before deletion. When it is missing, a
 * dialog sends the user to app settings, and permissionPending makes onResume check again.
 */
package app.preview

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import app.base.BaseFragment
import app.binding.RangeSeekBinding
import app.click.click
import dialog.ImageOptionsDialog
import app.media.MediaStoreHelper
import app.util.PermissionUtils
import app.range.RangeChangeListener
import dialog.ExitDialog
import app.touch.ZoomChangeListener
import com.bumptech.glide.Glide
import com.magnifier.camera.glass.flashlight.R
import java.io.File

class PreviewImageFragment : BaseFragment<RangeSeekBinding>() {
    /**
     * Last zoom of at least 1 that was pushed to the seek bar. It is compared with the view's
     * currentZoom to skip repeat updates.
     */
    private var zoomLevel = 1f

    /**
     * The result callback is empty, so a grant only takes effect on the next delete tap.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    lateinit var imageUri: Uri
    private var imagePath: String? = null
    /**
     * Handed to MediaStoreHelper.deletePhoto. An OK result shows the success toast and pops this
     * fragment.
     */
    lateinit var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Set when the settings dialog sends the user away, so onResume rechecks the permission once
     * on return.
     */
    var permissionPending = false
    lateinit var dialogPermissonStorage: ExitDialog

    private val logTag = PreviewImageFragment::class.java.name
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RangeSeekBinding {
        return RangeSeekBinding.inflate(inflater, container, false)
    }

    override fun onBack() {
        popFragment(this)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun initView() {

        // Both launchers are registered in initView, because registerForActivityResult has to be
        // called before the fragment reaches the started state.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }

        intentSenderLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                Toast.makeText(requireContext(), R.string.delete_file_success, Toast.LENGTH_SHORT)
                    .show()
                popFragment(this)
            }
        }

        binding.imgPreview.apply {
            maxZoomRatio = 15f
        }

        var originalPath: String? = null
        if (arguments?.getString("bitmap") != null) {
            originalPath = arguments?.getString("bitmap")!!
            val myBitmap: Bitmap = BitmapFactory.decodeFile(originalPath)
             imagePath = arguments?.getString("bitmap")!!

            Log.i(logTag, "initView:originalPath=  $imagePath")
            Glide.with(requireContext()).load(arguments?.getString("bitmap")!!).into(binding.imgPreview)
        }


        // The file name without its extension becomes the MediaStore ID below. For example,
        // 1234.jpg gives 1234, and a name with no dot is kept whole.
        val tempFile = File(imagePath!!)
        var nameImage = tempFile.name
        val subFileid = nameImage.indexOf(".")
        if(subFileid !=-1){
            nameImage =nameImage.substring(0,subFileid)
        }


        // imageUri is set only above Q. On Q and below it stays uninitialised, and delete goes by
        // file path instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
              imageUri = ContentUris.withAppendedId(
                MediaStore.Images.Media.getContentUri("external"),
                nameImage.toLong()
            )
        }


        // READ_MEDIA_IMAGES is checked from Tiramisu on and WRITE_EXTERNAL_STORAGE before it, the
        // same as in the delete handler and onResume.
        val allPermissionsGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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

        if (!allPermissionsGranted) {
             showStoragePermissionDialog()
        }


        binding.let { viewBinding ->
            viewBinding.imgPreview.apply {
                setOnTouchImageViewListener(object : ZoomChangeListener {
                    override fun onZoomChanged() {

                        if (currentZoom != zoomLevel) {
                            // Zoom levels below 1 are not reflected on the seek bar
                            if (!(currentZoom < 1)) {
                                zoomLevel = currentZoom
                            }
                            // Below 1 the seek bar keeps the last zoom of at least 1. For example,
                            // a zoom of 0.8 after 2.5 leaves it at 2.5.
                            viewBinding.rangeSeekBar.setProgress(zoomLevel)
                        }
                    }
                })
            }
            viewBinding.rangeSeekBar.apply {
                setOnRangeChangedListener(object : RangeChangeListener {
                    override fun onRangeChanged(targetValue: Float) {
                        binding.imgPreview.setZoom(targetValue)
                    }

                    override fun onStart() {
                    }

                    override fun onStop() {
                    }
                })
            }
            viewBinding.imgDelete.click(1000) {
                val allPermissionsGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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

                // With permission, a dialog confirms the delete. Without it, the permission is
                // requested and the tap does nothing more.
                if (allPermissionsGranted) {
                    ImageOptionsDialog(requireContext()) {
                        // From R on, deletion goes through MediaStoreHelper by content URI, and
                        // closing the fragment waits for the intentSenderLauncher result.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                             MediaStoreHelper.deletePhoto(requireContext(), imageUri, intentSenderLauncher)
                        }
                        else  if(Build.VERSION.SDK_INT <=  Build.VERSION_CODES.Q){
                            //xoa luon

                            imagePath?.let {
                               val context = requireContext()
                                val file = File(imagePath)
                                // On Q and below, the MediaStore row whose _data column matches
                                // the path is removed, then the file itself if it still exists.
                                context.contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data = ?", arrayOf(imagePath))
                                if(file.exists()) {
                                    file.delete()
                                }
                            }

                           // The fragment closes here even when imagePath is null and nothing was
                           // deleted.
                           popFragment(this)

                        } else {
                            if(MediaStoreHelper.deletePhoto(requireContext(), imageUri, intentSenderLauncher)) {
                                 Toast.makeText(requireContext(), R.string.delete_file_success, Toast.LENGTH_SHORT).show()
                                popFragment(this)
                            }
                        }
                    }.show()
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }
            }
            viewBinding.imgShare.click(1000) {
                imagePath?.let {
                    // The progress indicator shows while the chooser opens. A main-thread handler
                    // hides it 300 ms later, whatever the outcome of the share.
                    binding.progress.visibility = View.VISIBLE
                    val shareFile = File(it)
                    // The authority string has to match a FileProvider declared for the app, or
                    // getUriForFile throws.
                    val shareUri = FileProvider.getUriForFile(
                        requireContext(),
                        "com.magnifier.camera.glass.flashlight.fileprovider",
                        shareFile
                    )

                    val shareIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, shareUri)
                    }
                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            "share_image_using"
                        )
                    )
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.progress.visibility = View.GONE
                    },300)
                }
            }
            viewBinding.imgBack.click(1000) {
                popFragment(this)
            }

        }
    }
    /**
     * Each call builds and shows a new ExitDialog and overwrites dialogPermissonStorage. Its
     * action sets permissionPending before opening settings, so the return is noticed in onResume.
     */
    private fun showStoragePermissionDialog() {
        dialogPermissonStorage = ExitDialog(
            requireContext(),
            false,
        ) {
            permissionPending = true
            openAppSettings()
        }
        dialogPermissonStorage.setOnDismissListener {
        }
        dialogPermissonStorage.show()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first. A still-missing permission then shows the dialog again, and
        // only that dialog's action re-arms the check.
        if (permissionPending) {
            permissionPending = false
            val allPermissionsGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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

            if (!allPermissionsGranted) {
                showStoragePermissionDialog()
            }
        }
    }

}
