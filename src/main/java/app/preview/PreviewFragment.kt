/*
 * Shows a just-saved image whose file path arrives in the "bitmap" argument. It binds the
 * fragment_preview views into a GalleryBinding and wires the buttons in initView. After each
 * pause, it redraws the bitmap and, if image-read permission is granted, runs
 * FindLatestImageAction and then LatestImageUpdate. Those two classes share state through the
 * public originalPath and imageFound fields.
 */
package app.preview

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.binding.GalleryBinding
import app.event.EventBus
import app.event.SaveCompleteEvent
import app.language.LanguageClickHandler
import app.util.PermissionUtils
import com.bumptech.glide.Glide
import com.magnifier.camera.glass.flashlight.R
import com.ortiz.touchview.TouchImageView

class PreviewFragment : BaseFragment<GalleryBinding>() {



    /**
     * Only assigned in initView when the "bitmap" argument is present; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bitmap: Bitmap
    /**
     * Path of the saved file, compared by FindLatestImageAction against the paths that
     * MediaStoreHelper lists.
     */
    var originalPath: String? = null
    /**
     * Written by FindLatestImageAction and read by LatestImageUpdate to decide whether the preview
     * stays visible.
     */
    var imageFound = false
    /**
     * Lets onResume tell a return from pause apart from the first resume after creation.
     */
    private var wasPaused = false
    val logTag = "javaClass"

    // Binds the views of fragment_preview, reporting the first required view that is missing
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): GalleryBinding {
        val view = inflater.inflate(R.layout.fragment_preview, container, false)
        // Each check sets missingId to the ID it is about to look up, so a failed lookup leaves
        // that ID here for the exception message. Only eight of the eleven checked views are
        // passed on to the binding.
        var missingId = R.id.button_save
        val buttonSave = ViewBindings.findChildViewById<ImageView>(view, R.id.button_save)
        if (buttonSave != null) {
            missingId = R.id.ctn_album
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctn_album) != null) {
                missingId = R.id.img_album
                val imgAlbum = ViewBindings.findChildViewById<ImageView>(view, R.id.img_album)
                if (imgAlbum != null) {
                    missingId = R.id.img_back
                    val imgBack = ViewBindings.findChildViewById<ImageView>(view, R.id.img_back)
                    if (imgBack != null) {
                        missingId = R.id.img_filter
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.img_filter) != null) {
                            missingId = R.id.img_flip
                            val imgFlip = ViewBindings.findChildViewById<ImageView>(view, R.id.img_flip)
                            if (imgFlip != null) {
                                missingId = R.id.img_preview
                                val imgPreview = ViewBindings.findChildViewById<TouchImageView>(view, R.id.img_preview)
                                if (imgPreview != null) {
                                    missingId = R.id.img_zoom
                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.img_zoom) != null) {
                                        missingId = R.id.loading
                                        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading) != null) {
                                            missingId = R.id.textView5
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.textView5) != null) {
                                                missingId = R.id.tv_no_image
                                                val tvNoImage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_no_image)
                                                if (tvNoImage != null) {
                                                    missingId = R.id.tv_retake
                                                    val tvRetake = ViewBindings.findChildViewById<TextView>(view, R.id.tv_retake)
                                                    if (tvRetake != null) {
                                                        return GalleryBinding(
                                                            view as ConstraintLayout, buttonSave, imgAlbum, imgBack,
                                                            imgFlip, imgPreview, tvNoImage, tvRetake
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onReady() {
        // setupFragment receives this fragment itself.
        setupFragment(this)
    }


    override fun initView() {
        with(binding) {
            // The same argument string is used as the file to decode, as originalPath and as the
            // Glide source for the album thumbnail.
            if (arguments?.getString("bitmap") != null) {
                bitmap = BitmapFactory.decodeFile(arguments?.getString("bitmap")!!)
                originalPath = arguments?.getString("bitmap")
                Log.i(logTag, "initView:originalPath=  ${originalPath}")
                Glide.with(requireContext()).load(arguments?.getString("bitmap")!!).into(imgAlbum)
            }
            // Posted on every initView, whether or not a path was supplied, together with the
            // save-success toast and hiding the save button.
            EventBus.post(SaveCompleteEvent())
            buttonSave.visibility = View.GONE
            Toast.makeText(requireContext(), getString(R.string.save_sucess), Toast.LENGTH_SHORT).show()
            imgAlbum.setOnClickListener(com.facebook.internal.i0_2(this@PreviewFragment, 6))

            imgBack.setOnClickListener(LanguageClickHandler(this@PreviewFragment, 2))

            imgFlip.setOnClickListener(FlipClickListener())

            with(imgPreview) {
                // With no "bitmap" argument this reads the unassigned lateinit field and throws.
                setImageBitmap(bitmap)
            }

            tvRetake.setOnClickListener(com.facebook.login.f_2(this@PreviewFragment, 7))

            val disposable = kotlin.jvm.internal.i_2.e(MediaStateHandler(this@PreviewFragment), IgnoreErrorHandler)
            // The subscription is kept in disposables along with the fragment's other ones.
            disposables.add(disposable)
        }
    }


    override fun onPause() {
        super.onPause()
        // Makes the next onResume redraw the preview and refresh the latest image.
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        Log.i(logTag, "onResume: PreviewAfterSave")
        // False on the first resume after creation, so the refresh below runs only after a pause.
        if (wasPaused) {
            try {
                val imgPreview = binding.imgPreview
                imgPreview.setImageBitmap(bitmap)
            } catch (exception: Exception) {
                // printStackTrace prints the trace while the message is being built and
                // contributes only the text of Unit to it.
                throw Exception("${exception.message},  ${exception.printStackTrace()} ")
            }

            // Android 13 (TIRAMISU, API 33) and later check READ_MEDIA_IMAGES; earlier versions
            // check READ_EXTERNAL_STORAGE.
            val ok = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                PermissionUtils.hasPermissions(requireContext(), arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
            else
                PermissionUtils.hasPermissions(requireContext(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))

            if (ok) {
                Log.i(logTag, "onResume: permission = true")
                // FindLatestImageAction produces the ImageItem and LatestImageUpdate receives it.
                // Without permission, the latest-image state and the imageFound flag are left
                // untouched.
                this.executeAsync(FindLatestImageAction(this), LatestImageUpdate(this))
            }

            // Reset so that a later resume without a pause skips this block.
            wasPaused = false
        }
    }
}
