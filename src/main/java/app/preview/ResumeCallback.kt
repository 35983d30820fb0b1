package app.preview

import app.ads.callback.SplashFlowListener

/**
 * Sets bannerAdShown once an ad is shown, which stops later banner reloads on network events.
 */
class ResumeCallback(
    private val fragment: CameraFragment,
) : SplashFlowListener() {
    override fun onShown() {
        fragment.bannerAdShown = true
    }
}
