/*
 * Runs one of two HomeFragment interstitial tasks picked by action: 0 shows the stored gallery
 * interstitial under inter_gallery with OpenResultAction as its action, and any other value starts
 * loading the tutorial interstitial under inter_tutorial.
 */
package app.preview

import com.talvinia.app.App

// Runnable xử lý quảng cáo interstitial của HomeFragment theo action
class InterstitialRunnable(
    val fragment: HomeFragment,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> fragment.showAdsInterWithAction(
                App.getStorageCommon().interGallery,
                App.getPreferences().getBoolean("inter_gallery", true),
                OpenResultAction(fragment)
            )
            else -> fragment.initAdsInter(
                App.getPreferences().getBoolean("inter_tutorial", true),
                App.getStorageCommon().interTutorial,
                "YOUR_INTER_TUTORIAL_AD_UNIT_ID"
            )
        }
    }
}
