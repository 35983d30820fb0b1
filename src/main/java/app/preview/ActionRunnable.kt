/*
 * Runs one of two jobs for CameraFragment, picked by kind. Kind 0 writes the fragment's
 * capturedBitmap as a full-quality JPEG into the MediaStore images collection, then hands the
 * resulting file path to the fragment, the event bus, the media scanner and preferences. Any other
 * kind fills the activity's banner container with a banner ad from the configured mediation
 * provider. EventHandler schedules kind 1 on the main looper 500 ms after the network comes back.
 * The banner job shares state with the fragment through ResumeCallback, which sets bannerAdShown
 * and so stops later reloads from network events.
 */
package app.preview

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.admob.AdmobBannerListener
import app.ads.admob.AdmobManager
import app.ads.applovin.AppLovinManager
import app.ads.applovin.MaxBannerListener
import app.ads.callback.AdmobBannerCallback
import app.ads.callback.AdsManager
import app.ads.callback.MaxBannerCallback
import app.ads.config.AdsConfig
import app.event.EventBus
import app.event.FileMediaState
import app.storage.StoragePaths
import app.media.MediaStoreHelper
import com.applovin.mediation.ads.MaxAdView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.magnifier.camera.glass.flashlight.R
import com.talvinia.app.App
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Arrays

/**
 * kind 0 selects the save job and every other value selects the banner job; the fragment supplies
 * the bitmap, the views and the flags that both jobs read or set.
 */
internal class ActionRunnable(
    private val fragment: CameraFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // With no captured bitmap nothing is written; the only effect is the log line in
                // the else branch.
                if (fragment.capturedBitmap != null) {
                    val context: Context = fragment.requireContext()
                    val bitmap: Bitmap = fragment.capturedBitmap!!
                    // The display name carries the millisecond clock, so a time of 1234567890123
                    // ms gives Magnifier_1234567890123.jpg.
                    val path1: String = "Magnifier_${System.currentTimeMillis()}.jpg"
                    // Stays null if any step below throws, and the null selects the failure log
                    // instead of the success path.
                    var savedPath: String? = null
                    // Read separately from the clock used in the name, so the two values can
                    // differ slightly; dividing by 1000 drops the milliseconds, for example
                    // 1234567890123 becomes 1234567890.
                    val currentTime: Long = System.currentTimeMillis()
                    try {
                        val values = ContentValues()
                        val resolver: ContentResolver = context.contentResolver
                        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, path1)
                        // DATE_ADDED is in seconds.
                        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, currentTime / 1000)
                        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
                        // On Android 10 (Q) and later the folder is given as RELATIVE_PATH from
                        // StoragePaths; earlier versions get an absolute DATA path under the
                        // public DCIM directory instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, StoragePaths.relativePath)
                            // insert creates the MediaStore row and returns its content Uri; the
                            // !! turns a null result into an exception, which the catch below
                            // handles.
                            val imageUri: Uri =
                                resolver.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    values
                                )!!
                            val fos: OutputStream? = resolver.openOutputStream(imageUri)
                            (fos as FileOutputStream).use {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                                it.flush()
                            }
                            // The file path that MediaStoreHelper resolves for the new Uri is the
                            // value passed on to the fragment, the event bus and preferences.
                            savedPath = MediaStoreHelper.getDataPath(context, imageUri)
                        } else {
                            // Before Q the full path is set explicitly as the DCIM root plus the
                            // generated file name.
                            values.put(
                                MediaStore.Images.ImageColumns.DATA,
                                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath}/$path1"
                            )
                            val imageUri: Uri =
                                resolver.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    values
                                )!!
                            val fos: OutputStream? = resolver.openOutputStream(imageUri)
                            (fos as FileOutputStream).use {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                                it.flush()
                            }
                            savedPath = MediaStoreHelper.getDataPath(context, imageUri)
                        }
                    } catch (e: Exception) {
                        Log.e("javaClass", "saveImageToExternal: ${e.message}")
                    }
                    val path2: String? = savedPath
                    if (path2 != null) {
                        // The success flag and the success layout are updated on the UI thread.
                        fragment.requireActivity().runOnUiThread(Runnable {
                            fragment.saveImageFlagSuccess = true
                            fragment.addLayoutSuccess(path2)
                        })
                        // EventHandler reacts to FileMediaState by loading this file's path into
                        // iconFlash, so the gallery thumbnail shows the new photo.
                        EventBus.post(FileMediaState(File(path2)))
                        Log.i(fragment.logTag, "run: $path2")
                        // The broadcast asks the media scanner to index the file; the safe call
                        // skips it when App.instance is null.
                        App.instance?.sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(File(path2))
                            )
                        )
                        // The path is stored under PATH_IMAGE_LATEST, which keeps only the most
                        // recent save.
                        App.prefs().putString("PATH_IMAGE_LATEST", path2)
                    } else {
                        Log.e(fragment.logTag, "saveImageToExternal: save path is null ")
                    }
                } else {
                    Log.i(fragment.logTag, "saveImageToExternal: bitmap is null")
                }
            }

            else -> {
                AdsConfig.getInstance()
                // The Banner_home preference defaults to true when it is absent; false hides
                // frameRight and loads no ad.
                if (App.prefs().getBoolean("Banner_home", true)) {
                    fragment.binding().frameRight.visibility = View.VISIBLE
                    val adsManager: AdsManager = AdsManager.getInstance()
                    val activity: FragmentActivity = fragment.requireActivity()
                    // ResumeCallback sets bannerAdShown once an ad is shown, and EventHandler checks
                    // that flag before loading the banner again.
                    val callback = ResumeCallback(fragment)
                    // Provider 0 uses AdMob and provider 1 uses AppLovin MAX; any other value
                    // loads nothing, although frameRight has already been made visible.
                    val provider: Int = adsManager.adConfig.mediationProvider
                    if (provider != 0) {
                        if (provider == 1) {
                            val appLovinManager: AppLovinManager = AppLovinManager.getInstance()
                            val bannerCallback = MaxBannerCallback(callback)
                            // Both views are looked up in the activity layout, not in the fragment
                            // binding.
                            val bannerContainer = activity.findViewById<FrameLayout>(R.id.banner_container)
                            val shimmerBanner = activity.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_banner)
                            AdsConfig.getInstance()
                            // The shimmer acts as a placeholder until the banner listener handles
                            // the load result.
                            shimmerBanner.visibility = View.VISIBLE
                            shimmerBanner.startShimmer()
                            // Each run creates a new view and adds it to bannerContainer.
                            val maxAdView = MaxAdView("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", activity)
                            maxAdView.setRevenueListener(androidx.camera.core.g_2(activity, 5))
                            // The banner uses the banner_height dimension for its height and the
                            // full width of the container.
                            val dimensionPixelSize: Int =
                                activity.resources.getDimensionPixelSize(R.dimen.banner_height)
                            maxAdView.layoutParams =
                                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dimensionPixelSize)
                            bannerContainer.addView(maxAdView)
                            // The listener receives the shimmer, the container and bannerCallback,
                            // which wraps ResumeCallback, so a shown ad sets bannerAdShown.
                            maxAdView.setListener(
                                MaxBannerListener(appLovinManager, shimmerBanner, bannerContainer, bannerCallback)
                            )
                            maxAdView.loadAd()
                        }
                    } else {
                        val admobManager: AdmobManager = AdmobManager.getInstance()
                        val bannerCallback = AdmobBannerCallback(callback)
                        val bannerContainer = activity.findViewById<FrameLayout>(R.id.banner_container)
                        val shimmerBanner = activity.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_banner)
                        // If this ad unit appears in the list_id_test string array, AdmobManager
                        // is told it is a test unit before loading.
                        if (Arrays.asList(*activity.resources.getStringArray(R.array.list_id_test))
                                .contains("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                        ) {
                            AdmobManager.notifyTestAdUnit(activity, 2, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                        }
                        AdsConfig.getInstance()
                        shimmerBanner.visibility = View.VISIBLE
                        shimmerBanner.startShimmer()
                        // Any exception while building or loading the view is only printed, and
                        // the shimmer started above keeps running.
                        try {
                            val adView = AdView(activity)
                            adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                            bannerContainer.addView(adView)
                            // The screen width is converted to dp for the adaptive size, for
                            // example 1080 px at density 2.625 gives 411 dp after truncation.
                            val defaultDisplay: Display = activity.windowManager.defaultDisplay
                            val metrics = DisplayMetrics()
                            defaultDisplay.getMetrics(metrics)
                            // The adaptive banner size is computed for that width in the current
                            // orientation.
                            val adSize: AdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                                activity,
                                (metrics.widthPixels / metrics.density).toInt()
                            )
                            val height: Int = adSize.height
                            // The ad height in dp is converted to pixels with rounding: 50 dp at
                            // density 2.625 gives 131.25 + 0.5, truncated to 131.
                            shimmerBanner.layoutParams.height =
                                (height * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                            adView.setAdSize(adSize)
                            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                            adView.adListener =
                                AdmobBannerListener(admobManager, shimmerBanner, bannerContainer, adView, bannerCallback)
                            adView.loadAd(AdRequest.Builder().build())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // With banners disabled the right-hand frame is removed from layout.
                    fragment.binding().frameRight.visibility = View.GONE
                }
            }
        }
    }
}
