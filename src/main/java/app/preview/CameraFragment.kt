/*
 * Runs a back-camera CameraX preview with torch, exposure and zoom controls, then switches to a
 * review screen where a captured image can be saved or retaken. createBinding builds the view
 * binding by hand, and setupListeners registers the permission launchers and either starts the
 * camera or shows the empty screen. startCamera binds preview, capture and analysis use cases to
 * this fragment's lifecycle once the provider future completes, and wires the control listeners.
 * onResume rebuilds visibility from controlsVisible and previewPending, handles returns from the
 * settings screen through the pending flags and wasStopped, and rebinds with the saved exposure
 * index and linear zoom. The tutorial callbacks keep their step index in the "TUTORIAL"
 * preference.
 */
package app.preview

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.magnifier.camera.glass.flashlight.R
import com.talvinia.app.App
import com.talvinia.app.ui.TutorialView
import com.talvinia.app.ui.VerticalSeekBar
import com.ortiz.touchview.TouchImageView

import app.base.BaseFragment
import app.binding.CameraBinding
import app.binding.TutorialBinding
import app.click.ClickUtils
import app.util.PermissionUtils
import dialog.ExitDialog

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The fragment itself is the lifecycle owner passed to bindToLifecycle, so the camera opens and
 * closes with it. It also receives the tutorial view's previous, next and finish callbacks.
 */
class CameraFragment : BaseFragment<CameraBinding>(), TutorialView.OnTutorialClickListener {

    var bannerAdShown = false
    /**
     * Set in onStop and cleared in onResume, so a return from the background rechecks camera
     * permission before the preview is restarted.
     */
    var wasStopped = false
    /**
     * Both launchers are assigned in setupListeners and unregistered in onDestroy; a denied result
     * leads to the storage dialog or the empty screen.
     */
    lateinit var requestSaveStorageLauncher: ActivityResultLauncher<String>
    lateinit var requestCameraLauncher: ActivityResultLauncher<String>
    /**
     * Set when the camera dialog's action opens settings; the next onResume clears it and checks
     * the permission again.
     */
    var pendingCameraPermission = false
    /**
     * Same role for the storage dialog, and onResume checks it before pendingCameraPermission, so
     * only one of the two is handled per resume.
     */
    var pendingStorageDialog = false
    /**
     * Recycled and cleared in onDestroyView if it is still live.
     */
    var capturedBitmap: Bitmap? = null
    /**
     * Each dialog is built on first use and then reused, so repeated denials never stack several
     * instances.
     */
    var cameraDialog: ExitDialog? = null
    var storageDialog: ExitDialog? = null
    var zoomLevel = 0f
    var zoomMode = 0
    /**
     * A new executor is created at the end of startCamera; onDestroyView shuts it down only if one
     * was ever created.
     */
    lateinit var cameraExecutor: ExecutorService
    /**
     * Assigned inside the provider-future listener, so onResume tests isInitialized before
     * rebinding.
     */
    lateinit var cameraProvider: ProcessCameraProvider
    lateinit var cameraSelector: CameraSelector
    /**
     * Null until the first bind, so torch and zoom calls go through safe calls and do nothing
     * before then.
     */
    var camera: Camera? = null
    var preview: Preview? = null
    var imageCapture: ImageCapture? = null
    var imageAnalysis: ImageAnalysis? = null
    /**
     * True means the zoom bar, back button and brightness row are shown; only hideControls and
     * showPreviewButtons change it.
     */
    var controlsVisible = true
    /**
     * When true, onResume shows the capture review instead of the camera controls; bindPreview
     * clears it.
     */
    var previewPending = false
    /**
     * Kept across binds: onResume applies this index and linearZoom to every new Camera after
     * rebinding.
     */
    var exposureIndex = 0
    var linearZoom = 0f
    var maxExposure: Int? = null
    var saveImageFlagSuccess = false

    /** After a save: opens PreviewFragment with the saved path and shows the save toast. */
    fun addLayoutSuccess(path: String) {
        androidx.camera.camera2.interop.a(16, this, path).run()
        android.widget.Toast.makeText(requireContext(), R.string.save_sucess, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** Flash button: the torch goes on or off by its current state, with the matching icon. */
    fun toggleFlash() {
        // A null camera or torch state reads as off, so the next step asks for torch on, which
        // does nothing while camera is null.
        val on = camera?.cameraInfo?.torchState?.value == TorchState.ON
        camera?.cameraControl?.enableTorch(!on)
        // The icon follows the old state: if the torch was ON, it is switched off and
        // ic_flash_disable is shown.
        getBinding().ivFlash.setImageResource(if (on) R.drawable.ic_flash_disable else R.drawable.ic_flash)
    }

    fun onPermissionGranted() = startCamera()

    fun onPermissionDenied() = showEmptyScreen()

    val swipeThreshold = 40f
    /**
     * Drives whether the shutter container accepts clicks; the observer in setupListeners copies
     * each value to ctnTakePicture.
     */
    val clickableLiveData = MutableLiveData(true)
    /**
     * Taken from the runtime class, so a subclass would log under its own name.
     */
    val logTag: String = this::class.java.name

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Lets callers write getBinding() for viewBinding(), including static callers, because of
         * JvmStatic.
         */
        @JvmStatic
        fun CameraFragment.getBinding(): CameraBinding {
            return viewBinding()
        }
    }

    /**
     * Inflates without attaching to the container and looks up every required view by id, throwing
     * as soon as one is absent, before the binding is built.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CameraBinding {
        val view = inflater.inflate(R.layout.fragment_camera_x, container, false)

        // Reports the first required view that the layout lacks
        fun missingView(id: Int): NullPointerException {
            // getResourceName gives the full package:type/name form, so the exception names the
            // layout entry rather than a raw integer.
            val resourceName = view.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }

        val buttonSave = ViewBindings.findChildViewById<ImageView>(view, R.id.button_save)
            ?: throw missingView(R.id.button_save)
        val content = ViewBindings.findChildViewById<FrameLayout>(view, sg.bigo.ads.R.id.content)
            ?: throw missingView(sg.bigo.ads.R.id.content)
        val ctnAlbum = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctn_album)
            ?: throw missingView(R.id.ctn_album)
        val ctnBack = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctn_back)
            ?: throw missingView(R.id.ctn_back)
        val ctnFlash = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctn_flash)
            ?: throw missingView(R.id.ctn_flash)
        val ctnHide = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctn_hide)
            ?: throw missingView(R.id.ctn_hide)
        val ctnTakePicture = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctn_take_picture)
            ?: throw missingView(R.id.ctn_take_picture)
        val flPreview = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_preview)
            ?: throw missingView(R.id.fl_preview)
        val flShowView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_showView)
            ?: throw missingView(R.id.fl_showView)
        val frAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frAds)
            ?: throw missingView(R.id.frAds)
        val frEmptyScreen = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fr_empty_screen)
            ?: throw missingView(R.id.fr_empty_screen)
        val icAlbum = ViewBindings.findChildViewById<ImageView>(view, R.id.ic_album)
            ?: throw missingView(R.id.ic_album)
        // This view and the other unassigned lookups below are checked only for presence;
        // CameraBinding takes no field for them.
        ViewBindings.findChildViewById<ImageView>(view, R.id.ic_max_bright_ness)
            ?: throw missingView(R.id.ic_max_bright_ness)
        ViewBindings.findChildViewById<ImageView>(view, R.id.ic_min_bright_ness)
            ?: throw missingView(R.id.ic_min_bright_ness)
        ViewBindings.findChildViewById<ImageView>(view, R.id.img_back)
            ?: throw missingView(R.id.img_back)
        val imgHide = ViewBindings.findChildViewById<ImageView>(view, R.id.img_hide)
            ?: throw missingView(R.id.img_hide)
        val ivFlash = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_flash)
            ?: throw missingView(R.id.iv_flash)
        val lineSpaceAds = ViewBindings.findChildViewById<View>(view, R.id.line_space_ads)
            ?: throw missingView(R.id.line_space_ads)
        val llBrightNess = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_bright_ness)
            ?: throw missingView(R.id.ll_bright_ness)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ll_progress)
            ?: throw missingView(R.id.ll_progress)
        val previewView = ViewBindings.findChildViewById<PreviewView>(view, R.id.preview_View)
            ?: throw missingView(R.id.preview_View)
        ViewBindings.findChildViewById<ProgressBar>(view, com.appsflyer.adrevenue.R.id.progress)
            ?: throw missingView(com.appsflyer.adrevenue.R.id.progress)
        val seekbarBrightNess = ViewBindings.findChildViewById<VerticalSeekBar>(view, R.id.seekbar_bright_ness)
            ?: throw missingView(R.id.seekbar_bright_ness)
        val seekbarZoom = ViewBindings.findChildViewById<SeekBar>(view, R.id.seekbar_zoom)
            ?: throw missingView(R.id.seekbar_zoom)
        val touchImageView = ViewBindings.findChildViewById<TouchImageView>(view, R.id.touchImageView)
            ?: throw missingView(R.id.touchImageView)
        val tutorialRoot = ViewBindings.findChildViewById<View>(view, R.id.tutorial)
            ?: throw missingView(R.id.tutorial)
        // The tutorial view must be a TutorialView or this cast throws; the same object is passed
        // as both root and tutorialView.
        val tutorialView = tutorialRoot as TutorialView
        val tutorial = TutorialBinding(tutorialView, tutorialView)
        val tvRetake = ViewBindings.findChildViewById<TextView>(view, R.id.tv_retake)
            ?: throw missingView(R.id.tv_retake)
        // Arguments are positional and must stay in the order of the CameraBinding constructor;
        // the root must be a ConstraintLayout.
        return CameraBinding(
            view as ConstraintLayout,
            buttonSave, content, ctnAlbum, ctnBack,
            ctnFlash, ctnHide, ctnTakePicture, flPreview,
            flShowView, frAds, frEmptyScreen, icAlbum, imgHide,
            ivFlash, lineSpaceAds, llBrightNess, previewView, seekbarBrightNess,
            seekbarZoom, touchImageView, tutorial, tvRetake
        )
    }

    override fun setupListeners() {
        // The tutorial overlay appears only while this preference flag is true; several paths
        // below reset it to false.
        if (App.getInstance().getBoolean("IS_SHOWED_TUTORIAL_FROM_HOME", false)) {
            viewBinding().tutorial.tutorialView.visibility = View.VISIBLE
        }
        viewBinding().tutorial.tutorialView.setOnTutorialClickListener(this)
        viewBinding().ctnBack.setOnClickListener(CameraClickListener(this, 1))
        // Camera permission decides the first screen: granted starts the camera, otherwise only
        // the empty screen is shown and nothing is requested here.
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        } else {
            showEmptyScreen()
        }
        // registerForActivityResult throws once the fragment is past CREATED, so setupListeners
        // must run before that point.
        requestSaveStorageLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                if (it) {
                    saveImageToExternal()
                } else {
                    showStoragePermissionDialog()
                }
            }
        requestCameraLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            if (it) {
                startCamera()
            } else {
                showEmptyScreen()
            }
        }
        val context = requireContext()
        // From Android 13 image reads need READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        val hasReadPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.hasPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
        } else {
            PermissionUtils.hasPermissions(context, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
        if (hasReadPermission) {
            // The query runs only with read permission and is repeated in onResume, so it runs
            // again after a return from settings.
            BaseFragment.launchAsync(this, QueryFirstImage(this), ReadSdCardCallback(this))
        }
        val disposable = kotlin.jvm.internal.i_2.e(EventHandler(this), IgnoreErrorHandler)
        // Kept in subscriptions so the subscription can be disposed with the rest.
        subscriptions.add(disposable)

        // Observed with the fragment as owner, so updates are delivered only while the fragment is
        // at least started.
        clickableLiveData.observe(this) {
            getBinding().ctnTakePicture.isClickable = it
        }
    }


    /**
     * Visibility switches happen at once, while binding waits for the provider future; the
     * listeners set below can therefore fire while camera is still null.
     */
    fun startCamera() {
        viewBinding().flPreview.visibility = View.VISIBLE
        PermissionUtils.gone(viewBinding().frEmptyScreen)
        PermissionUtils.gone(viewBinding().flShowView)
        if (!controlsVisible) {
            showPreviewButtons()
        }
        // The listener runs on the main executor, so setSurfaceProvider and bindToLifecycle are
        // called on the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                // get() does not block here, because the listener runs only after the future has
                // completed.
                cameraProvider = cameraProviderFuture.get()
                cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK).build()

                preview = Preview.Builder().build()
                preview!!.setSurfaceProvider(viewBinding().previewView.surfaceProvider)

                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .build()
                imageAnalysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                // Each call builds new use case instances, so earlier ones are unbound first and
                // this bind replaces them.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture, imageAnalysis
                )
            }, ContextCompat.getMainExecutor(requireContext())
        )

        // The album and save buttons ignore repeat taps within 1000 ms, and retake within 500 ms.
        ClickUtils.setDebouncedClickListener(
            viewBinding().ctnAlbum, 1000L, FragmentOpenClick(this)
        )
        viewBinding().ctnFlash.setOnClickListener(com.facebook.internal.i0_2(this, 3))
        viewBinding().seekbarBrightNess.setOnSeekBarChangeListener(ExposureSeekBarListener(this))
        viewBinding().previewView.setOnTouchListener(androidx.core.view.d_2(this, 1))
        viewBinding().seekbarZoom.setOnSeekBarChangeListener(ZoomSeekBarListener(this))
        viewBinding().ctnTakePicture.setOnClickListener(ui.photo.ClickHandler(this, 3))
        viewBinding().ctnHide.setOnClickListener(CameraClickListener(this, 0))
        ClickUtils.setDebouncedClickListener(
            viewBinding().buttonSave, 1000L, SaveButtonClick(this)
        )
        ClickUtils.setDebouncedClickListener(
            viewBinding().tvRetake, 500L, ResetImageClick(this)
        )
        cameraExecutor = Executors.newSingleThreadExecutor()
    }


    /**
     * Restores the camera screen: shutter, flash and hide buttons always appear, while zoom, back
     * and brightness follow controlsVisible, and the review widgets are hidden.
     */
    fun showControls() {
        val cameraBinding = viewBinding()

        cameraBinding.flPreview.visibility = View.VISIBLE
        cameraBinding.ctnTakePicture.visibility = View.VISIBLE
        cameraBinding.ctnFlash.visibility = View.VISIBLE
        cameraBinding.ctnHide.visibility = View.VISIBLE

        if (controlsVisible) {
            cameraBinding.seekbarZoom.visibility = View.VISIBLE
            cameraBinding.ctnBack.visibility = View.VISIBLE
            cameraBinding.llBrightNess.visibility = View.VISIBLE
        } else {
            Log.i(logTag, "hidePreviewButton: false")
            cameraBinding.seekbarZoom.visibility = View.INVISIBLE
            cameraBinding.ctnBack.visibility = View.INVISIBLE
            cameraBinding.llBrightNess.visibility = View.INVISIBLE
        }

        cameraBinding.tvRetake.visibility = View.INVISIBLE
        cameraBinding.flShowView.visibility = View.INVISIBLE
        cameraBinding.buttonSave.visibility = View.INVISIBLE
    }

    /**
     * Used when camera permission is missing: preview and review containers are removed from
     * layout and only the empty screen stays.
     */
    fun showEmptyScreen() {
        PermissionUtils.gone(viewBinding().flPreview)

        PermissionUtils.gone(viewBinding().flShowView)

        viewBinding().frEmptyScreen.visibility = View.VISIBLE
    }

    /**
     * The reverse of showControls: every camera control is hidden and only retake, the review
     * container and save are shown.
     */
    fun showCaptureReview() {
        clickableLiveData.postValue(false)
        val cameraBinding = viewBinding()

        cameraBinding.ctnTakePicture.visibility = View.INVISIBLE
        cameraBinding.flPreview.visibility = View.INVISIBLE
        cameraBinding.ctnFlash.visibility = View.INVISIBLE
        cameraBinding.ctnHide.visibility = View.INVISIBLE
        cameraBinding.seekbarZoom.visibility = View.INVISIBLE
        cameraBinding.ctnBack.visibility = View.INVISIBLE
        cameraBinding.llBrightNess.visibility = View.INVISIBLE

        cameraBinding.tvRetake.visibility = View.VISIBLE
        cameraBinding.flShowView.visibility = View.VISIBLE
        cameraBinding.buttonSave.visibility = View.VISIBLE
        clickableLiveData.postValue(true)
    }

    /**
     * The dialog action sets pendingCameraPermission before opening settings, so the following
     * onResume knows to recheck.
     */
    fun showCameraPermissionDialog() {
        if (cameraDialog == null) {
            cameraDialog = ExitDialog(requireContext(), false) {
                pendingCameraPermission = true
                openSettings()
            }.apply {
                setOnDismissListener(DismissHandler(this@CameraFragment, 0))
            }
        }
        // show() is called only when the dialog is not already visible, so repeated calls keep one
        // dialog on screen.
        if (!cameraDialog!!.isShowing) {
            cameraDialog!!.show()
        }
    }


    fun showStoragePermissionDialog() {
        if (storageDialog == null) {
            // Same pattern as the camera dialog, but the action sets pendingStorageDialog and no
            // dismiss listener is attached.
            storageDialog = ExitDialog(requireContext(), true) {
                pendingStorageDialog = true
                openSettings()
            }
        }
        if (!storageDialog!!.isShowing) {
            storageDialog!!.show()
        }
    }

    /**
     * Called from onStop so the torch does not stay lit after the fragment stops.
     */
    fun turnOffTorch() {
        // Turn off flash
        val torchState = camera?.cameraInfo?.torchState
        // A null camera or state counts as off.
        val isTorchOn = torchState?.value == TorchState.ON

        if (isTorchOn) {
            // Flash is on, turn it off
            camera?.cameraControl?.enableTorch(false)
            // The icon changes only when the torch was on; an off or missing torch leaves it as it
            // is.
            getBinding().ivFlash.setImageResource(R.drawable.ic_flash_disable)
        }
    }


    fun saveImageToExternal() {
        if (requireActivity().isDestroyed && requireActivity().isFinishing) {
            if (requireActivity().isDestroyed) {
                Log.i(logTag, "saveImageToExternal: requireActivity isDestroyed ")
            } else if (requireActivity().isFinishing) {
                Log.i(logTag, "saveImageToExternal: requireActivity isFinishing ")
            } else {
                Log.i(logTag, "saveImageToExternal: cant start saveAsync thread")
            }
        } else {
            // The work runs on a new thread each call, keeping it off the main thread.
            val saveBitmapToFile = Thread(ActionRunnable(this, 0))
            if (saveBitmapToFile.state == Thread.State.NEW) {
                saveBitmapToFile.start()
            }
        }
    }

    /**
     * Order matters: controlsVisible must be applied before showControls runs, because
     * showControls reads it to choose the visibility of zoom, back and brightness.
     */
    override fun onResume() {
        super.onResume()
        Log.i(logTag, "onResume: ")
        if (!controlsVisible) {
            hideControls()
        } else {
            showPreviewButtons()
        }
        if (previewPending) {
            showCaptureReview()
        } else {
            showControls()
        }

        val context = requireContext()
        val sdkInt = Build.VERSION.SDK_INT
        val hasReadPermission = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.hasPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
        } else {
            PermissionUtils.hasPermissions(context, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
        if (hasReadPermission) {
            BaseFragment.launchAsync(this, QueryFirstImage(this), ReadSdCardCallback(this))
        }

        // The storage case comes first, and each pending flag is cleared before its check so it is
        // handled only once.
        if (pendingStorageDialog) {
            pendingStorageDialog = false
            val storageContext = requireContext()
            // On Android 13+ READ_MEDIA_IMAGES stands in for WRITE_EXTERNAL_STORAGE when deciding
            // whether to save.
            val hasWritePermission = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                PermissionUtils.hasPermissions(storageContext, arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
            } else {
                PermissionUtils.hasPermissions(storageContext, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            }
            if (hasWritePermission) {
                saveImageToExternal()
            } else {
                showStoragePermissionDialog()
            }
        } else if (pendingCameraPermission) {
            // After a trip to settings, a granted permission starts the camera; otherwise the
            // dialog is shown again.
            pendingCameraPermission = false
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startCamera()
            } else if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                showCameraPermissionDialog()

            }
        } else if (wasStopped) {
            // After a stop, a missing permission shows the empty screen plus the dialog; a granted
            // one restarts the camera unless a capture is under review, and clears the tutorial
            // flag.
            wasStopped = false
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                showEmptyScreen()
                showCameraPermissionDialog()
            } else if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED && !previewPending
            ) {
                startCamera()
                App.getInstance().putBoolean("IS_SHOWED_TUTORIAL_FROM_HOME", false)
            }
        }
        // Runs only once a bind has set both fields. Binding the same use cases returns the
        // current Camera, and the saved exposure index is reapplied to it.
        if (::cameraSelector.isInitialized && ::cameraProvider.isInitialized) {
            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture, imageAnalysis
            )
            camera?.cameraControl?.setExposureCompensationIndex(exposureIndex)
            // Reapplies the zoom saved from the seek bar.
            camera?.cameraControl?.setLinearZoom(linearZoom)
        }
    }

    /**
     * With setControls false the preview is rebound but previewPending and the screen stay as they
     * are; if the preview is already bound, the review is always closed.
     */
    fun bindPreview(setControls: Boolean) {
        if (preview != null && !cameraProvider.isBound(preview!!)) {
            cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture, imageAnalysis
            )
            if (setControls) {
                previewPending = false
                showControls()
            }
            // Returning here keeps the second check from also running after a fresh bind.
            return
        }
        if (cameraProvider.isBound(preview!!)) {
            previewPending = false
            showControls()
        }
    }

    /**
     * The hide button's icon changes to ic_show while controls are hidden, so it shows what the
     * next tap will do.
     */
    fun hideControls() {
        viewBinding().ctnBack.visibility = View.INVISIBLE
        viewBinding().llBrightNess.visibility = View.INVISIBLE
        viewBinding().seekbarZoom.visibility = View.INVISIBLE
        viewBinding().imgHide.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_show
            )
        )
        controlsVisible = false
    }

    fun showPreviewButtons() {
        viewBinding().ctnBack.visibility = View.VISIBLE
        viewBinding().llBrightNess.visibility = View.VISIBLE
        viewBinding().seekbarZoom.visibility = View.VISIBLE
        viewBinding().imgHide.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_hide
            )
        )
        controlsVisible = true
    }

    override fun onStop() {
        // Set before the torch is turned off, so the next onResume takes its wasStopped branch.
        wasStopped = true
        // Turn off flash
        turnOffTorch()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bitmap is recycled only if it has not been already, and is set to null so no later
        // code uses the recycled object.
        if (capturedBitmap != null && !capturedBitmap!!.isRecycled) {
            capturedBitmap!!.recycle()
            capturedBitmap = null
        }

        // Shutdown our background executor
        if (this::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
        // Turn off flash
        camera?.cameraControl?.enableTorch(false)
    }

    /**
     * Clears the tutorial flag so the next time the fragment opens, the tutorial is not shown
     * unless the flag is set again. Both launchers are lateinit, so this needs setupListeners to
     * have run.
     */
    override fun onDestroy() {
        App.getInstance().putBoolean("IS_SHOWED_TUTORIAL_FROM_HOME", false)
        requestSaveStorageLauncher.unregister()
        requestCameraLauncher.unregister()
        super.onDestroy()
    }

    /**
     * Resets the step index, hides the tutorial and, if the camera is not yet allowed, asks for
     * it; the result goes to requestCameraLauncher.
     */
    override fun onPrevious() {
        App.getInstance().preferences!!.edit().putInt("TUTORIAL", 0).apply()
        PermissionUtils.gone(viewBinding().tutorial.tutorialView)
        App.getInstance().putBoolean("IS_SHOWED_TUTORIAL_FROM_HOME", false)
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onTutorialPrevious() {
        // While a capture is under review, this action returns to the live preview instead of
        // moving the tutorial back.
        if (previewPending) {
            bindPreview(true)
            previewPending = false
        } else {
            // Logic khi nhấn trở lại
            if (App.getInstance().preferences!!.getInt("TUTORIAL", -1) > 0) {
                // Steps back one, e.g. a stored 2 shows step 1 and stores 1; a stored 0, or -1
                // when the key is absent, resets to step 0 and closes the fragment.
                val previousIndex = App.getInstance().preferences!!.getInt("TUTORIAL", -1) - 1
                viewBinding().tutorial.tutorialView.showStep(previousIndex)
                App.getInstance().preferences!!.edit().putInt("TUTORIAL", previousIndex).apply()
            } else {
                viewBinding().tutorial.tutorialView.showStep(0)
                App.getInstance().preferences!!.edit().putInt("TUTORIAL", 0).apply()
                App.getInstance().putBoolean("IS_SHOWED_TUTORIAL_FROM_HOME", false)
                closeFragment(this)
            }
        }
    }

    /**
     * With permission, the tutorial is hidden if the preview is showing, or the fragment closes if
     * the empty screen is showing; any other combination does nothing. Without permission it
     * always closes.
     */
    override fun onNext() {
        App.getInstance().preferences!!.edit().putInt("TUTORIAL", 0).apply()
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Quyền đã được cấp
            if (viewBinding().frEmptyScreen.visibility == View.GONE && viewBinding().previewView.visibility == View.VISIBLE) {
                Log.i(logTag, "onClickCloseTutorial: gone tutorial")
                // Camera preview is being displayed
                PermissionUtils.gone(viewBinding().tutorial.tutorialView)
            } else if (viewBinding().frEmptyScreen.visibility == View.VISIBLE && viewBinding().previewView.visibility == View.GONE) {
                Log.i(logTag, "onClickCloseTutorial: close fragment")
                // Empty screen is being displayed
                closeFragment(this)
            }
        } else {
            // Quyền chưa được cấp
            closeFragment(this)
        }
    }

    override fun onFinish() {
        App.getInstance().preferences!!.edit().putInt("TUTORIAL", 0).apply()
        // Logic khi nhấn hoàn tất
        if (requireActivity().supportFragmentManager.backStackEntryCount > 2) {
            requireActivity().supportFragmentManager.popBackStack(
                SettingFragment().logTag,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else {
            closeFragment(this)
        }
    }
}
