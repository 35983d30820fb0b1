/*
 * Drives the home screen. Its tiles open the camera screen, the photo picker, settings and a
 * tutorial, and it preloads three interstitials plus a native ad. initAdsInter puts each loaded
 * interstitial into the app's shared ad store. showAdsInterWithAction later reads one of them,
 * shows it through the mediation picked by the manager's a_4.a value, and ends in the caller's
 * action, either directly or through the callback's j(). When a permission is denied, a dialog
 * leads to app settings and sets a waiting flag, and onResume reads that flag to recheck the
 * permission and continue.
 */
package app.preview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import com.magnifier.camera.glass.flashlight.databinding.FragmentHomeBinding
import com.talvinia.app.App
import com.talvinia.app.ui.activity.EditImageActivity
import dialog.InterstitialLoader
import dialog.ExitDialog
import app.util.PermissionUtils

class HomeFragment : BaseFragment<ViewBinding>() {
    /**
     * Assigned in initViews, so it must not be read before that runs. A grant goes through the
     * interstitial to the camera screen, and a denial shows the settings dialog.
     */
    lateinit var requestCameraLauncher: ActivityResultLauncher<String>
    private var permissionDialog: ExitDialog? = null
    /**
     * Set by the dialog's button just before app settings open; onResume clears it and rechecks
     * CAMERA once.
     */
    private var waitingCameraPermission = false
    lateinit var requestStorageLauncher: ActivityResultLauncher<String>
    /**
     * Plays the same role for image access, but onResume looks at it only when the camera flag is
     * false.
     */
    private var waitingStoragePermission = false
    private lateinit var imagePicker: ActivityResultLauncher<PickVisualMediaRequest>
    private var imageUri: Uri? = null
    var imagePath: String = ""
    /**
     * HomeAdListener sets this to true on a native load or an impression; here it is only logged.
     */
    var adsShown = false
    private var interstitialLoader: InterstitialLoader? = null
    val tagName: String = HomeFragment::class.java.name
    /**
     * Inflates without attaching; initViews casts getBinding() back to FragmentHomeBinding to
     * reach the tiles.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun goNext() {
        closeFragment(this)
    }

    /**
     * Starts the ad loads, then registers the three result launchers and wires the four tiles. The
     * click handlers use the launchers, so they must be assigned before any click arrives.
     */
    override fun initViews() {
        // Each interstitial has its own preference flag, which defaults to true; initAdsInter also
        // skips a unit whose store slot is already filled.
        initAdsInter(
            App.Companion.getPrefs().getBoolean("inter_magnifying", true),
            App.Companion.getAdStore().interMagnifier,
            "YOUR_INTER_MAGNIFYING_AD_UNIT_ID"
        )
        initAdsInter(
            App.Companion.getPrefs().getBoolean("inter_gallery", true),
            App.Companion.getAdStore().interGallery,
            "YOUR_INTER_GALLERY_AD_UNIT_ID"
        )
        initAdsInter(
            App.Companion.getPrefs().getBoolean("inter_tutorial", true),
            App.Companion.getAdStore().interTutorial,
            "YOUR_INTER_TUTORIAL_AD_UNIT_ID"
        )
        Log.i(tagName, "showAdsHome: isAdsShow = ${adsShown}")
        Log.i(tagName, "showAdsHome: initAdsNativeHome ")
        // HomeAdListener posts the result, or null on failure, to the store's nativeAd. The
        // observer below gets it while this fragment is at least started.
        e.r_2.a().loadNativeAd(requireContext(), "YOUR_NATIVE_HOME_AD_UNIT_ID", HomeAdListener(this))
        App.Companion.getAdStore().nativeAd.observe(this, ShowAdsHandler(this))
        requestCameraLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                showInterAndOpenCamera()
            } else {
                showCameraPermissionDialog()
            }
        }

        // A grant opens the photo picker straight away with no interstitial; a denial shows the
        // settings dialog.
        requestStorageLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                openImagePicker()
            } else {
                showStoragePermissionDialog()
            }
        }

        // A null URI, as when nothing is picked, leaves imageUri unchanged and starts nothing.
        imagePicker =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
                if (uri != null) {
                    imageUri = uri
                    // The editor gets the URI under KEY_IMAGE_URI, with KEY_IS_SAVE_IMAGE_FINISH
                    // set to true.
                    val intent = Intent(requireContext(), EditImageActivity::class.java).apply {
                        putExtra("KEY_IS_SAVE_IMAGE_FINISH", true)
                        putExtra("KEY_IMAGE_URI", imageUri)

                    }
                    startActivity(intent)
                }
            }



        (getBinding() as FragmentHomeBinding).lnMagnifyingCamera.setOnClickListener(::onCameraClicked)
        (getBinding() as FragmentHomeBinding).lnMagnifyPhoto.setOnClickListener {
            // The photo tile goes straight to the picker; this path does no permission check.
            openImagePicker()

        }
        (getBinding() as FragmentHomeBinding).lnSetting.setOnClickListener { addFragment(this, SettingFragment(), 0, SettingFragment().logTag, 6) }
        // The tutorial tile saves IS_SHOWED_TUTORIAL_FROM_HOME as true and then opens the camera
        // screen, with no interstitial.
        lateinit var tutorialAction: () -> Unit
        tutorialAction = {
            App.Companion.getPrefs().putBoolean("IS_SHOWED_TUTORIAL_FROM_HOME", true)
            openCameraScreen()
        }
        // The lazy value is read at once below, so exactly one SingleClickListener is built.
        val singleClick = lazy(LazyThreadSafetyMode.NONE) {
            SingleClickListener(tutorialAction)
        }
        (getBinding() as FragmentHomeBinding).lnTutorial.setOnClickListener(singleClick.value)
    }

    fun onPermissionGranted() = showInterAndOpenCamera()
    fun onPermissionDenied() = showCameraPermissionDialog()

    /**
     * Bound to the camera tile as a method reference. The view is ignored and no CAMERA check runs
     * before the ad-then-camera flow.
     */
    fun onCameraClicked(v: View) {
        showInterAndOpenCamera()
    }

    /**
     * Needs imagePicker, which is assigned in initViews; the request limits the choice to images.
     */
    fun openImagePicker() {
        imagePicker.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
    }

    /**
     * Builds CameraFragment through BaseFragment.newInstance with no arguments and adds it with
     * the same 0 and 6 arguments as the settings screen.
     */
    private fun openCameraScreen() {
        addFragment(
            this,
            BaseFragment.newInstance(CameraFragment::class.java, null),
            0,
            CameraFragment().logTag,
            6
        )
    }

    /**
     * Loads one interstitial, and only when enabled is true and storedAd is
     * null. Mediation 0 loads through AdMob and 1 creates a MAX ad. Any other value loads nothing.
     */
    fun initAdsInter(
        enabled: Boolean,
        storedAd: f.c?,
        adUnitId: String,
    ) {
        Log.i(tagName, "initAdsInter:showInterMagnifier = $enabled ")
        Log.i(tagName, "initAdsInter: mInterMagnifier : $storedAd")
        if(storedAd!=null){
            Log.i(tagName, "initAdsInter: is ready = ${storedAd.g()}")
        }
        Log.i(tagName, "initAdsInter: idInterMagnifier : $adUnitId")
        if (enabled && storedAd == null) {
            val adsManager = e.r_2.a()
            val context = requireContext()
            val loadCallback = object : e.u_2() {

                // Routes the result by matching adUnitId against the three literals from
                // initViews, each going to its own slot. Any other unit goes to interOther only if
                // storedAd, which is null on this path, still equals interOther. So it is stored
                // while interOther is null, and dropped if that slot was filled in the meantime.
                override fun g(interstitial: f.c?) {
                    Log.i(tagName, "onInterstitialLoad: inter ads value:  $interstitial")
                    if(adUnitId == "YOUR_INTER_MAGNIFYING_AD_UNIT_ID"){
                        App.Companion.getAdStore().interMagnifier = interstitial
                    }else if(adUnitId == "YOUR_INTER_GALLERY_AD_UNIT_ID"){
                        App.Companion.getAdStore().interGallery = interstitial
                    }else if(adUnitId == "YOUR_INTER_TUTORIAL_AD_UNIT_ID"){
                        App.Companion.getAdStore().interTutorial = interstitial
                    }else if(storedAd == App.Companion.getAdStore().interOther){
                        App.Companion.getAdStore().interOther = interstitial
                    }
                }

                // On failure it only logs and leaves the slot null, so a later call for this unit
                // loads again.
                override fun b() {
                    Log.d(tagName, "onAdFailedToLoad: 123")
                }
            }
            // Each load gets a fresh holder, which is passed to the mediation-specific listener
            // together with loadCallback.
            val interstitialValue = f.c()
            // 0 loads through AdMob, 1 through AppLovin MAX
            val mediation = adsManager.a_4.a
            if (mediation != 0) {
                if (mediation == 1) {
                    // Under mediation 1, the object returned for this unit gets a listener that
                    // wraps the holder, itself and loadCallback. It is then stored in the holder's
                    // d field, which the show path reads back as maxAd.
                    val maxAd = h.e_2.a().b(context, adUnitId)
                    maxAd.setListener(e.o_2(interstitialValue, maxAd, loadCallback))
                    interstitialValue.d = maxAd
                    interstitialValue.b = f.e_2.AD_LOADED
                }
            } else {
                // Under mediation 0, the context, the unit id and a wrapper around the holder and
                // loadCallback are handed to d.i_2.c.
                d.i_2.c(context, adUnitId, e.n_2(interstitialValue, loadCallback))
            }
        }
    }

    /**
     * Passes the magnifier slot and its inter_magnifying flag, with opening the camera screen as
     * the follow-up action.
     */
    private fun showInterAndOpenCamera() {
        showAdsInterWithAction(
            App.Companion.getAdStore().interMagnifier,
            App.Companion.getPrefs().getBoolean("inter_magnifying", true)
        ) {
            openCameraScreen()
        }
    }

    /**
     * Drops the three launcher registrations before the base teardown, so they do not outlive the
     * view.
     */
    override fun onDestroyView() {
        requestCameraLauncher.unregister()
        requestStorageLauncher.unregister()
        imagePicker.unregister()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each flag is cleared before its check so a later resume doesn't repeat it; when both are
        // set, the camera flag wins.
        if (waitingCameraPermission) {
            waitingCameraPermission = false

            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                showInterAndOpenCamera()
            } else {
                showCameraPermissionDialog()
            }
        } else if (waitingStoragePermission) {
            waitingStoragePermission = false

            // From API 33 (TIRAMISU) image access is checked as READ_MEDIA_IMAGES, and below it as
            // WRITE_EXTERNAL_STORAGE.
            val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionUtils.hasPermissions(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                PermissionUtils.hasPermissions(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }

            if (isGranted) {
                openImagePicker()
            } else {
                showStoragePermissionDialog()
            }
        }
    }

    /**
     * Shows valueAds when allowed and ready, and always aims to finish in nameAction. It runs
     * directly when isShowAds is false, and through showCallback.j() when the ad is missing or not
     * ready. For example, with isShowAds true and valueAds null, the method logs "not ready" and
     * calls j(), so the action still runs.
     */
    fun showAdsInterWithAction(
        valueAds: f.c?,
        isShowAds: Boolean,
        nameAction: () -> Unit,
    ) {
        Log.i(tagName, "showAdsInterWithAction: valueAds = $valueAds")
        Log.i(tagName, "showAdsInterWithAction: isShowAds = $isShowAds")
        if(valueAds!=null){
            Log.i(tagName, "showAdsInterWithAction: is ready = ${valueAds.g()}")
        }
        if (isShowAds) {
            Log.d(tagName, "showAdsInterWithAction: false")
            val adsManager = e.r_2.a()
            val context = requireContext()
            // Only j() does real work, running nameAction; h() is called just before the held
            // dialog is shown.
            val showCallback = object : e.u_2() {
                override fun b() {
                }

                override fun c() {
                    Log.d(tagName, "onAdFailedToShow: ")
                }

                override fun h() {
                    Log.d(tagName, "onInterstitialShow: ")
                }

                override fun j() {
                    Log.e(tagName, "showAdsInterWith Actionon NextAction: next action")
                    nameAction()
                }
            }
            // The stored time defaults to 0, so with no record the difference is the whole current
            // epoch time, and the zero-second check below is false for any stored time not later
            // than now.
            val sinceLastImpression = System.currentTimeMillis() - context.getSharedPreferences("apero_ad_pref", Context.MODE_PRIVATE)
                .getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0L)
            // The minimum interval between interstitial impressions is zero seconds
            if (sinceLastImpression < 0 * 1000L) {
                Log.i("AperoAd", "forceShowInterstitial: ignore by interval impression interstitial time")
                showCallback.j()
            } else if (valueAds != null && valueAds.g()) {
                // 0 shows through AdMob, 1 through AppLovin MAX
                val mediation = adsManager.a_4.a
                if (mediation != 0) {
                    if (mediation == 1) {
                        val applovinManager = h.e_2.a()
                        val maxAd = valueAds.d
                        val showListener = e.q_2(showCallback, valueAds)
                        // a_4 is set to 3 here and pre-incremented to 4 below, so this path takes
                        // the >= 3 branch, and a_4 ends at 0 afterwards.
                        applovinManager.a_4 = 3
                        // IS_FIRST_OPEN in setting.pref is shared with the AdMob branch. Only the
                        // first show of either kind stamps its own KEY_FIRST_TIME.
                        if (!context.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).getBoolean("IS_FIRST_OPEN", false)) {
                            context.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE).edit()
                                .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply()
                            context.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).edit().putBoolean("IS_FIRST_OPEN", true)
                                .apply()
                        } else {
                            // With no stored start, the default is the current time, so the
                            // difference is 0 and nothing is cleared.
                            val firstTime = context.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE)
                                .getLong("KEY_FIRST_TIME", System.currentTimeMillis())
                            // Per-unit impression counters are reset once a day
                            if (System.currentTimeMillis() - firstTime >= DateUtils.DAY_IN_MILLIS) {
                                // Clearing removes every per-unit count and KEY_FIRST_TIME itself,
                                // hence the fresh stamp right after. For example, with a stamp
                                // from 25 hours ago the difference exceeds DAY_IN_MILLIS, and
                                // every count then reads as 0.
                                context.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE).edit().clear().apply()
                                context.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE).edit()
                                    .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply()
                            }
                        }
                        // Proceeds only with a non-null, ready object from the holder's d field;
                        // otherwise the fallback showListener.b() runs.
                        if (maxAd != null && maxAd.isReady) {
                            maxAd.setRevenueListener(androidx.camera.camera2.interop.c(context, 2))
                            maxAd.setListener(h.g_2(applovinManager, context, showListener, maxAd))
                            val adUnitId = maxAd.adUnitId
                            // Per-unit cap: the count stored under the unit id must be below 100,
                            // so a count of 99 proceeds and 100 goes to showListener.b().
                            if (context.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE).getInt(adUnitId, 0) < 100) {
                                if (++applovinManager.a_4 >= 3) {
                                    // The dialog and the delayed step run only when the whole app
                                    // process is at least RESUMED; otherwise neither happens and
                                    // a_4 is just reset.
                                    if (ProcessLifecycleOwner.get().lifecycle.currentState
                                            .isAtLeast(Lifecycle.State.RESUMED)
                                    ) {
                                        try {
                                            // Keeps at most one held dialog: one still showing is
                                            // dismissed before the value from l.a replaces it.
                                            val dialog = applovinManager.d
                                            if (dialog != null && dialog.isShowing) {
                                                applovinManager.d.dismiss()
                                            }
                                            applovinManager.d = l.a(context)
                                            try {
                                                showCallback.h()
                                                applovinManager.d.setCancelable(false)
                                                applovinManager.d.show()
                                            } catch (e1: Exception) {
                                                // If showing fails, the fallback runs and the method
                                                // returns, which skips both the delayed step and the
                                                // a_4 reset.
                                                showListener.b()
                                                return
                                            }
                                        } catch (e1: Exception) {
                                            // A failure while swapping the dialog clears the
                                            // field, but the delayed step below is still posted.
                                            applovinManager.d = null
                                            e1.printStackTrace()
                                        }
                                        // The queued step runs 800 ms later on this thread's
                                        // looper.
                                        Handler().postDelayed(androidx.activity.a(maxAd, 6), 800L)
                                    }
                                    applovinManager.a_4 = 0
                                } else {
                                    val dialog = applovinManager.d
                                    if (dialog != null) {
                                        dialog.dismiss()
                                    }
                                    showListener.b()
                                }
                            } else {
                                showListener.b()
                            }
                        } else {
                            showListener.b()
                        }
                    }
                } else {
                    // The AdMob path uses the same first-open stamp, daily reset, cap of 100 and
                    // a_4 counter as the MAX branch. It works on setting_admod.pref instead and
                    // falls back to showListener.i().
                    val showListener = e.p_2(showCallback, context, valueAds)
                    val admobManager = d.i_2.b()
                    val interstitialAd = valueAds.c
                    admobManager.a_4 = 3
                    if (!context.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).getBoolean("IS_FIRST_OPEN", false)) {
                        context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).edit()
                            .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply()
                        context.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).edit().putBoolean("IS_FIRST_OPEN", true).apply()
                    } else {
                        val firstTime = context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE)
                            .getLong("KEY_FIRST_TIME", System.currentTimeMillis())
                        // Per-unit impression counters are reset once a day
                        if (System.currentTimeMillis() - firstTime >= DateUtils.DAY_IN_MILLIS) {
                            context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).edit().clear().apply()
                            context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).edit()
                                .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply()
                        }
                    }
                    // With no AdMob ad in the holder's c field, the fallback runs at once.
                    if (interstitialAd == null) {
                        showListener.i()
                    } else {
                        // The full-screen callback is attached before the delayed step, which
                        // receives the same manager, listener and ad.
                        interstitialAd.fullScreenContentCallback =
                            d.k_2(context, admobManager, showListener, interstitialAd)
                        val adUnitId = interstitialAd.adUnitId
                        if (context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).getInt(adUnitId, 0) < 100) {
                            if (++admobManager.a_4 >= 3) {
                                if (ProcessLifecycleOwner.get().lifecycle.currentState
                                        .isAtLeast(Lifecycle.State.RESUMED)
                                ) {
                                    try {
                                        val dialog = admobManager.f
                                        if (dialog != null && dialog.isShowing) {
                                            admobManager.f.dismiss()
                                        }
                                        // Unlike the MAX branch, setCancelable sits outside the
                                        // inner try, so a failure there lands in the outer catch
                                        // and the delayed step is still posted.
                                        admobManager.f = l.a(context)
                                        admobManager.f.setCancelable(false)
                                        try {
                                            showCallback.h()
                                            admobManager.f.show()
                                        } catch (e1: Exception) {
                                            showListener.i()
                                            return
                                        }
                                    } catch (e1: Exception) {
                                        admobManager.f = null
                                        e1.printStackTrace()
                                    }
                                    Handler().postDelayed(
                                        androidx.camera.core.t_2(admobManager, context, showListener, interstitialAd, 1),
                                        800L
                                    )
                                }
                                admobManager.a_4 = 0
                            } else {
                                val dialog = admobManager.f
                                if (dialog != null) {
                                    dialog.dismiss()
                                }
                                showListener.i()
                            }
                        } else {
                            showListener.i()
                        }
                    }
                }
            } else {
                // Whether valueAds is null or not ready, j() still runs nameAction, so the user
                // moves on without an ad.
                Log.e("AperoAd", "forceShowInterstitial: ApInterstitialAd is not ready")
                showCallback.j()
            }
        } else {
            Log.e(tagName, "showAdsInterWithAction: ads is not ready")
            // With ads off for this action, nameAction runs straight away, with no interval or
            // readiness check.
            nameAction()
        }
    }

    /**
     * The dialog is built once and kept in permissionDialog, and show is skipped while it is
     * already visible.
     */
    private fun showCameraPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = ExitDialog(requireContext(), false) {
                waitingCameraPermission = true
                openAppSettings()
            }
        }
        with(permissionDialog!!) {
            if (!isShowing) show()
        }
    }

    /**
     * Follows the same pattern; a dialog created here sets waitingStoragePermission, so onResume
     * rechecks image access.
     */
    private fun showStoragePermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = ExitDialog(requireContext(), false) {
                waitingStoragePermission = true
                openAppSettings()
            }
        }
        with(permissionDialog!!) {
            if (!isShowing) show()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Holds the same literal as the magnifier unit id passed in initViews.
         */
        const val INTER_ADS_ID = "YOUR_INTER_MAGNIFYING_AD_UNIT_ID"
    }
}
