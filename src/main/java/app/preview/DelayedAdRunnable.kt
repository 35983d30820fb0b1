/*
 * Runs one of two HomeFragment tasks picked by action: 0 hides the binding's frameTop view, and
 * any other value starts interstitial loading for the gallery slot under the inter_gallery
 * preference, default true.
 */
package app.preview

import app.binding.NativeAdBinding
import com.talvinia.app.App
import app.util.PermissionUtils

// Runnable thực thi tác vụ của HomeFragment theo action
class DelayedAdRunnable(
    val fragment: HomeFragment,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> PermissionUtils.gone((fragment.getBinding() as NativeAdBinding).frameTop)
            else -> fragment.initAdsInter(
                App.getPreferences().getBoolean("inter_gallery", true),
                App.getStorageCommon().interGallery,
                "YOUR_INTER_GALLERY_AD_UNIT_ID"
            )
        }
    }
}
