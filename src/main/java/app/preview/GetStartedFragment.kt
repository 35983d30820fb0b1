/*
 * Inflates the get-started layout after checking that every required view exists, then makes the
 * binding's messageText open PermissionFragment. The returned FrameTextBinding keeps only the
 * root, frAds and tv_get_stated; the other views are checked but not kept.
 */
package app.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.FrameTextBinding
import app.base.BaseFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.magnifier.camera.glass.flashlight.R

class GetStartedFragment : BaseFragment<ViewBinding>() {

    /**
     * Checks views in order and sets missingId or nestedMissingId before each lookup, so the throw
     * names the first absent view; e.g. a missing tv_description leaves missingId at
     * tv_description when the throw below runs.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_get_started, parent, false)
        // ID của view đang được tìm, dùng để báo lỗi khi thiếu view
        var missingId = R.id.frAds
        val frAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frAds)
        if (frAds != null) {
            missingId = R.id.includeNative
            val includeNative = ViewBindings.findChildViewById<View>(view, R.id.includeNative)
            if (includeNative != null) {
                var nestedMissingId = R.id.ad_choices_container_load
                // Views inside the include are found with findViewById, which searches the include
                // and its descendants, and are only tested for presence.
                if (includeNative.findViewById<LinearLayout>(R.id.ad_choices_container_load) != null) {
                    nestedMissingId = R.id.native_ad_icon_load
                    if (includeNative.findViewById<ImageView>(R.id.native_ad_icon_load) != null) {
                        nestedMissingId = R.id.native_ad_sponsored_label_load
                        if (includeNative.findViewById<TextView>(R.id.native_ad_sponsored_label_load) != null) {
                            nestedMissingId = R.id.native_ad_title
                            if (includeNative.findViewById<TextView>(R.id.native_ad_title) != null) {
                                // Throws ClassCastException if the include root is not a
                                // ShimmerFrameLayout; the cast result is not used further.
                                includeNative as ShimmerFrameLayout
                                missingId = R.id.iv_logo
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_logo) != null) {
                                    missingId = R.id.tv_description
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_description) != null) {
                                        missingId = R.id.tv_get_stated
                                        val tvGetStated =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.tv_get_stated)
                                        if (tvGetStated != null) {
                                            return FrameTextBinding(view as ConstraintLayout, frAds, tvGetStated)
                                        }
                                    }
                                }
                                // Reached when iv_logo, tv_description or tv_get_stated is
                                // missing.
                                throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                )
                            }
                        }
                    }
                }
                // Uses the include's resources to name the missing inner view.
                throw NullPointerException(
                    "Missing required view with ID: " + includeNative.resources.getResourceName(nestedMissingId)
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBack() {
        popFragment(this)
    }

    override fun initView() {
        (getBinding() as FrameTextBinding).messageText.setOnClickListener {
            // PermissionFragment is added with android.R.id.content, the activity's root content
            // view, as its container ID rather than this fragment's own container.
            addFragment(PermissionFragment(), android.R.id.content)
        }


    }


    companion object {
        const val defaultCode = 0
    }
}
