/*
 * Shows the device's images in a three-column grid, gated on the media-image or external-storage
 * read permission, with a native ad slot in the same layout. initView wires the ad observer, an
 * event subscription, the click handlers and the adapter, then either loads images or launches the
 * permission request. A refusal opens a dialog that sends the user to app settings, and onResume
 * picks the flow up again through permissionPending. loadImages fetches the list through
 * MediaStoreHelper inside runInBackground and switches the layout between grid and empty state.
 * The ad lives in the shared nativeAdGallery LiveData in App's storage, filled by loadNativeAd and
 * rendered or hidden by NativeAdCallback.
 */
package app.preview

import adapters.ImageAdapter
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ads.callback.AppOpenState
import app.ads.callback.SplashFlowListener
import app.ads.model.NativeAdItem
import app.binding.LoadingListBinding
import app.binding.ShimmerPairBinding
import app.media.MediaStoreHelper
import app.base.BaseFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.magnifier.camera.glass.flashlight.R
import com.talvinia.app.App
import billing.ConfigProvider
import app.event.EmptyMediaState
import app.event.GalleryBackEvent
import app.event.EventBus as RxBus
import model.ImageItem
import app.click.ClickUtils
import dialog.ExitDialog
import app.util.PermissionUtils

class GalleryFragment : BaseFragment<LoadingListBinding>() {

    val logTag = "javaClass"

    /**
     * Created in initView and null before that, so loadImages only fills the grid once initView
     * has run.
     */
    var adapter: ImageAdapter? = null
    /**
     * List handed to ImageAdapter when it is built; the shown code never adds to it directly,
     * because loadImages fills the adapter's items.
     */
    private val images = arrayListOf<ImageItem>()
    /**
     * Set by onPause and cleared by initView or by onResume after a reload, so a resume that
     * follows a pause refreshes the images.
     */
    private var wasPaused = false
    var adFailed = false
    /**
     * Built lazily on the first refusal and then reused, so repeated refusals never stack several
     * dialogs.
     */
    private var exitDialog: ExitDialog? = null
    /**
     * True once the dialog's action has sent the user to app settings; it stops the dismiss
     * listener from reopening the dialog and tells onResume to recheck the permission.
     */
    var permissionPending = false

    companion object {
        const val defaultCode = 0

        /**
         * The grid is set to INVISIBLE rather than GONE, so it keeps its layout space.
         */
        @JvmStatic
        fun showEmptyState(fragment: GalleryFragment) {
            fragment.getBinding().loadingSpinner.visibility = View.GONE
            fragment.getBinding().recyclerView.visibility = View.INVISIBLE
            fragment.getBinding().headerBar.visibility = View.VISIBLE
        }
    }

    /**
     * Looks up each required view in a fixed order and updates missingId before each lookup, so
     * the exception names the first absent view; e.g. if ctn_no_image and frAdsGallery exist but
     * img_back does not, missingId is img_back when the final throw runs.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): LoadingListBinding {
        val view = inflater.inflate(R.layout.fragment_gallery, parent, false)
        // ID của view đang được tìm, dùng để báo lỗi khi thiếu view
        var missingId = R.id.ctn_no_image
        val ctnNoImage = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ctn_no_image)
        if (ctnNoImage != null) {
            missingId = R.id.frAdsGallery
            val frAdsGallery = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frAdsGallery)
            if (frAdsGallery != null) {
                missingId = R.id.img_back
                val imgBack = ViewBindings.findChildViewById<ImageView>(view, R.id.img_back)
                if (imgBack != null) {
                    missingId = R.id.includeNativeGallery
                    val includeNative = ViewBindings.findChildViewById<View>(view, R.id.includeNativeGallery)
                    if (includeNative != null) {
                        // The four placeholder views inside the include are only checked for
                        // presence, not kept; nestedMissingId names the one that failed and is
                        // resolved through the include's resources at the throw below.
                        var nestedMissingId = R.id.ad_choices_container_load
                        if (ViewBindings.findChildViewById<LinearLayout>(
                                includeNative,
                                R.id.ad_choices_container_load
                            ) != null
                        ) {
                            nestedMissingId = R.id.native_ad_icon_load
                            if (ViewBindings.findChildViewById<ImageView>(
                                    includeNative,
                                    R.id.native_ad_icon_load
                                ) != null
                            ) {
                                nestedMissingId = R.id.native_ad_sponsored_label_load
                                if (ViewBindings.findChildViewById<TextView>(
                                        includeNative,
                                        R.id.native_ad_sponsored_label_load
                                    ) != null
                                ) {
                                    nestedMissingId = R.id.native_ad_title
                                    if (ViewBindings.findChildViewById<TextView>(
                                            includeNative,
                                            R.id.native_ad_title
                                        ) != null
                                    ) {
                                        // The include root must be a ShimmerFrameLayout or this
                                        // cast throws ClassCastException; the same layout is
                                        // passed as both arguments of ShimmerPairBinding.
                                        val shimmerLayout = includeNative as ShimmerFrameLayout
                                        val shimmerBinding = ShimmerPairBinding(shimmerLayout, shimmerLayout)
                                        missingId = R.id.progressGallery
                                        val progressGallery =
                                            ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressGallery)
                                        if (progressGallery != null) {
                                            missingId = R.id.rcv
                                            val rcv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcv)
                                            if (rcv != null) {
                                                missingId = R.id.take_picture
                                                val takePicture =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.take_picture)
                                                if (takePicture != null) {
                                                    return LoadingListBinding(
                                                        view as ConstraintLayout,
                                                        ctnNoImage,
                                                        frAdsGallery,
                                                        imgBack,
                                                        shimmerBinding,
                                                        progressGallery,
                                                        rcv,
                                                        takePicture
                                                    )
                                                }
                                            }
                                        }
                                        // Reached when progressGallery, rcv or take_picture is
                                        // missing, with missingId already holding that view's ID.
                                        throw NullPointerException(
                                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                        )
                                    }
                                }
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + includeNative.resources.getResourceName(nestedMissingId)
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBack() {
        popFragment(this)
    }

    /**
     * Order matters: the ad request starts before the observer is attached, and the permission
     * check comes last so the adapter already exists when loadImages fills it.
     */
    override fun initView() {
        loadNativeAd()
        ConfigProvider.getInstance()
        // The observer is bound to this fragment's lifecycle, so NativeAdCallback runs only while
        // the fragment is started and is removed when it is destroyed.
        App.getStorageCommon().nativeAdGallery?.observe(this, Observer(NativeAdCallback(this)))

        if (wasPaused) {
            wasPaused = false
        }

        Log.i(logTag, "initView: gallery")
        // The subscription uses GalleryEventHandler as its receiver, errors are only printed, and
        // adding it to compositeDisposable ties its disposal to that container.
        compositeDisposable.add(
            kotlin.jvm.internal.i_2.e(
                GalleryEventHandler(this),
                { throwable: Throwable ->
                    throwable.printStackTrace()
                }
            )
        )

        // The icon publishes GalleryBackEvent before popping so subscribers hear of the exit;
        // ClickUtils receives a 1000 ms interval for repeated taps.
        ClickUtils.setOnSingleClick(getBinding().emptyIcon, 1000L) {
            RxBus.publish(GalleryBackEvent())
            popFragment(this)
        }

        val layoutManager = GridLayoutManager(requireContext(), 3)
        getBinding().recyclerView.layoutManager = layoutManager

        // Tapping a tile opens GalleryItemFragment with the chosen ImageItem stored as a
        // Parcelable under PATH_IMAGE.
        adapter = ImageAdapter(requireContext(), images, object : ImageAdapter.OnItemClickListener {
            override fun onItemClick(item: ImageItem) {
                val bundle = Bundle()
                bundle.putParcelable("PATH_IMAGE", item)
                val fragment =
                    BaseFragment.newInstance(GalleryItemFragment::class.java, bundle)
                addFragment(fragment)
            }
        })
        getBinding().recyclerView.adapter = adapter

        // With the permission already held, images load at once; otherwise the permissionLauncher
        // callback chooses between loading and the settings dialog.
        if (!hasStoragePermission()) {
            requestStoragePermission()
        } else {
            loadImages()
        }

        // Tapping the empty-state text only pops this fragment, without the GalleryBackEvent that
        // emptyIcon sends.
        getBinding().emptyText.setOnClickListener {
            popFragment(this)
        }
    }


    /**
     * Checks READ_MEDIA_IMAGES on API 33 (TIRAMISU) and newer and READ_EXTERNAL_STORAGE below it;
     * requestStoragePermission uses the same split, so both must change together.
     */
    fun hasStoragePermission(): Boolean {
        val context = requireContext()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.hasPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
        } else {
            PermissionUtils.hasPermissions(context, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    private fun requestStoragePermission() {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        permissionLauncher.launch(permission)
    }

    /**
     * A new ad is requested only when the native_gallery preference (default true) is on and no ad
     * is stored yet; every result goes into nativeAdGallery through postValue, which the observer
     * from initView turns into a shown or hidden ad slot.
     */
    fun loadNativeAd() {
        Log.i(
            logTag,
            "initAdsNativeGallery:AdsRemote.showNativeGallery =${App.getPreferences().getBoolean("native_gallery", true)},, App.getStorageCommon().nativeAdGallery.value=${App.getStorageCommon().nativeAdGallery.value} "
        )
        ConfigProvider.getInstance()
        // Tải quảng cáo native nếu được bật và chưa có sẵn
        if (App.getPreferences().getBoolean("native_gallery", true) && App.getStorageCommon().nativeAdGallery.value == null) {
            AppOpenState.getInstance().loadNativeAd(
                requireActivity(),
                "YOUR_NATIVE_GALLERY_AD_UNIT_ID",
                R.layout.native_admod_language,
                object : SplashFlowListener() {
                    override fun onNativeAdLoaded(nativeAd: NativeAdItem?) {
                        Log.i(logTag, "onNativeAdLoaded: nativeAd =$nativeAd ")
                        App.getStorageCommon().nativeAdGallery.postValue(nativeAd)
                    }

                    // Posting null makes NativeAdCallback hide the ad container.
                    override fun onAdFailedToLoad() {
                        Log.i(logTag, "onAdFailedToLoad: error")
                        App.getStorageCommon().nativeAdGallery.postValue(null)
                    }

                    override fun onAdFailedToShow() {
                        adFailed = true
                    }

                })
        } else {
            Log.i(logTag, "initAdsNativeGallery: not inittial")
            // Reposts the stored value, an ad or null, so observers receive it again and the slot
            // is drawn or hidden from what is already there.
            App.getStorageCommon().nativeAdGallery.postValue(App.getStorageCommon().nativeAdGallery.value)
        }
    }


    /**
     * The first lambda given to runInBackground copies MediaStoreHelper's images into a new list
     * and the second applies that list to the views; the milliseconds from start to the result are
     * logged.
     */
    fun loadImages() {
        val start = System.currentTimeMillis()
        runInBackground(
            {
                val list = ArrayList<ImageItem>()
                val images = MediaStoreHelper.getImages(requireContext())
                images.forEach { list.add(it) }
                list
            },
            { items ->
                val currentTime = System.currentTimeMillis()
                Log.i(logTag, "readSdCard: ${currentTime - start}")
                // A non-empty result replaces the adapter's items and shows the grid; an empty
                // one, e.g. zero images found, publishes EmptyMediaState, clears PATH_IMAGE_LATEST
                // and calls showEmptyState.
                if (items.isNotEmpty()) {
                    adapter?.let { imageAdapter ->
                        imageAdapter.items.apply {
                            clear()
                            addAll(items)
                            // PATH_IMAGE_LATEST is written only when unset, so a stored path
                            // survives later reloads here and is cleared only by an empty result.
                            if (App.getPreferences().getString("PATH_IMAGE_LATEST", null) == null) {
                                App.getPreferences().putString("PATH_IMAGE_LATEST", this[0].path)
                            }
                        }
                        imageAdapter.notifyDataSetChanged()
                    }
                    // These visibility changes run even when adapter is null.
                    getBinding().headerBar.visibility = View.GONE
                    getBinding().recyclerView.visibility = View.VISIBLE
                    getBinding().loadingSpinner.visibility = View.GONE
                } else {
                    RxBus.publish(EmptyMediaState())
                    App.getPreferences().putString("PATH_IMAGE_LATEST", null)
                    showEmptyState(this)
                }
            }
        )
    }

    /**
     * Registered in a property initializer so it exists before the fragment is created, as
     * registerForActivityResult requires; a grant loads images and a refusal shows the settings
     * dialog.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            loadImages()
        } else {
            showPermissionDialog()
        }
    }

    /**
     * Public entry points giving the same two outcomes as the launcher callback.
     */
    fun onPermissionGranted() = loadImages()
    fun onPermissionDenied() = showPermissionDialog()

    /**
     * The dialog is built once and reused. Its dismiss listener calls this method again, so
     * dismissing the dialog reopens it while the permission is missing, unless the user went to
     * the settings.
     */
    fun showPermissionDialog() {
        if (exitDialog == null) {
            // The dialog's action sets permissionPending before opening settings, so the dismiss
            // listener leaves the dialog closed and onResume rechecks on return.
            exitDialog = ExitDialog(requireContext(), false) {
                permissionPending = true
                openAppSettings()
            }
            exitDialog!!.setOnDismissListener {
                if (!permissionPending && !hasStoragePermission()) showPermissionDialog()
            }
        }
        // Skips show when the dialog is already on screen, e.g. when onResume and the dismiss
        // listener both ask for it.
        if (!exitDialog!!.isShowing) {
            exitDialog!!.show()
        }
    }


    /**
     * These lifecycle overrides only log and delegate to the superclass.
     */
    override fun onStop() {
        super.onStop()
        Log.i(logTag, "onStop: gallery")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.i(logTag, "onCreateView: gallery")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i(logTag, "onViewCreated: gallery")
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * A return from settings always rechecks: granted reloads images and still denied reopens the
     * dialog. Otherwise a resume after a pause reloads images only while the permission is held.
     */
    override fun onResume() {
        super.onResume()
        Log.i(logTag, "onResume: gallery")

        if (permissionPending) {
            permissionPending = false
            if (hasStoragePermission()) {
                loadImages()
            } else {
                showPermissionDialog()
            }
        } else if (wasPaused && hasStoragePermission()) {
            wasPaused = false
            Log.i(logTag, "onResume: aaaaaaaaaaaaaaa")
            loadImages()
        }

    }

    /**
     * Marks the pause so the next onResume reloads; the flag stays set if the permission is
     * missing at that resume.
     */
    override fun onPause() {
        super.onPause()
        if (!wasPaused) {
            wasPaused = true
        }
    }
}
