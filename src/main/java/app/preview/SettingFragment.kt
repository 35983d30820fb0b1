/*
 * Builds a settings screen fragment. createBinding inflates the settings layout and checks its
 * required child views one after another, and returns a MenuBinding only when every one is found.
 * initView then fills in the version text and the current language name and wires the click
 * handlers. Every handler except the icon's is debounced through ClickUtils; they open the
 * language picker, push a CameraFragment, show an InfoDialog, share a store link, or open the
 * terms and privacy pages. initView casts binding to MenuBinding, so it depends on createBinding
 * having produced that type.
 */
package app.preview

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.binding.MenuBinding
import dialog.InfoDialog
import app.click.ClickUtils
import com.ads.control.admob.AppOpenManager
import com.magnifier.camera.glass.flashlight.R
import com.talvinia.app.App
import com.talvinia.app.ui.activity.LanguageActivity
import java.util.Locale

/**
 * Declared generic over ViewBinding, but createBinding only ever returns a MenuBinding or throws.
 */
class SettingFragment : BaseFragment<ViewBinding>() {
    /**
     * Tag for the Log.i calls in initView; its value is the literal text shown, not a class name.
     */
    val logTag: String = "javaClass"

    /**
     * Looks up thirteen child views in a fixed order and nests each lookup inside the success of
     * the previous one. missingId is reassigned just before each lookup, so when one returns null
     * it holds the id of that first absent view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_setting, container, false)
        // Id of the view checked last; reported when that view is missing
        var missingId = R.id.ic_max
        // ic_max, img_language, ln_setting and tv_language are only checked for presence; their
        // views are not passed into the binding.
        if (ViewBindings.findChildViewById<ImageView>(root, R.id.ic_max) != null) {
            missingId = R.id.img_back
            val imgBack = ViewBindings.findChildViewById<ImageView>(root, R.id.img_back)
            if (imgBack != null) {
                missingId = R.id.img_language
                if (ViewBindings.findChildViewById<ImageView>(root, R.id.img_language) != null) {
                    missingId = R.id.ln_language
                    val lnLanguage = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.ln_language)
                    if (lnLanguage != null) {
                        missingId = R.id.ln_private
                        val lnPrivate = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ln_private)
                        if (lnPrivate != null) {
                            missingId = R.id.ln_rate_app
                            val lnRateApp = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ln_rate_app)
                            if (lnRateApp != null) {
                                missingId = R.id.ln_setting
                                if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.ln_setting) != null) {
                                    missingId = R.id.ln_share_app
                                    val lnShareApp =
                                        ViewBindings.findChildViewById<LinearLayout>(root, R.id.ln_share_app)
                                    if (lnShareApp != null) {
                                        missingId = R.id.ln_tems_of
                                        val lnTemsOf =
                                            ViewBindings.findChildViewById<LinearLayout>(root, R.id.ln_tems_of)
                                        if (lnTemsOf != null) {
                                            missingId = R.id.ln_tutorial
                                            val lnTutorial =
                                                ViewBindings.findChildViewById<LinearLayout>(root, R.id.ln_tutorial)
                                            if (lnTutorial != null) {
                                                missingId = R.id.tv_language
                                                if (ViewBindings.findChildViewById<TextView>(
                                                        root,
                                                        R.id.tv_language
                                                    ) != null
                                                ) {
                                                    missingId = R.id.tv_name_language
                                                    val tvNameLanguage = ViewBindings.findChildViewById<TextView>(
                                                        root,
                                                        R.id.tv_name_language
                                                    )
                                                    if (tvNameLanguage != null) {
                                                        missingId = R.id.tv_version
                                                        val tvVersion = ViewBindings.findChildViewById<TextView>(
                                                            root,
                                                            R.id.tv_version
                                                        )
                                                        if (tvVersion != null) {
                                                            // Reached only when all thirteen lookups succeed.
                                                            // The root must be a LinearLayout, or this cast
                                                            // throws ClassCastException before the binding is
                                                            // built.
                                                            return MenuBinding(
                                                                root as LinearLayout,
                                                                imgBack,
                                                                lnLanguage,
                                                                lnPrivate,
                                                                lnRateApp,
                                                                lnShareApp,
                                                                lnTemsOf,
                                                                lnTutorial,
                                                                tvNameLanguage,
                                                                tvVersion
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
        }
        // Reached only after a failed lookup. For example, if ln_rate_app is absent, missingId was
        // set to it just before the null check, so the message shows its full resource name rather
        // than a bare integer.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Uses the host activity's fragment manager, not this fragment's child manager.
     * popBackStackImmediate pops synchronously, so the return happens after the pop has run; with
     * an empty back stack the whole activity finishes instead.
     */
    override fun goBack() {
        if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
            requireActivity().supportFragmentManager.popBackStackImmediate()
            return
        }
        requireActivity().finish()
    }

    override fun initView() {
        // Safe only because createBinding returns a MenuBinding on every path that does not throw.
        val menuBinding = binding as MenuBinding
        // A fixed string, not read from package info at runtime.
        menuBinding.txtTitleMenu.text = "1.2 (21)"
        // Reads the stored language code under the key "LANGUAGE" with a null default and maps it
        // to a display label. A null or unlisted code falls through to English; for example, a
        // stored "fil" shows the Filipino label, while a missing value shows English.
        menuBinding.title.text =
            when (App.getInstance().getString("LANGUAGE", null)) {
                "en" -> getString(R.string.language_english)
                "af" -> getString(R.string.language_afrikaans)
                "da" -> getString(R.string.language_danish_da)
                "nl" -> getString(R.string.language_dutch_nl)
                "fr" -> getString(R.string.language_france)
                "de" -> getString(R.string.language_germany)
                "hi" -> getString(R.string.language_hindi)
                "in" -> getString(R.string.language_indo)
                "ie" -> getString(R.string.language_irish_en_ie)
                "it" -> getString(R.string.language_italian_it)
                "ms" -> getString(R.string.language_malay)
                "pl" -> getString(R.string.language_polish_pl)
                "pt" -> getString(R.string.language_portugal)
                "ru" -> getString(R.string.language_russian)
                "es" -> getString(R.string.language_spain)
                "vi" -> getString(R.string.language_viet_nam)
                "zu" -> getString(R.string.language_zuhu_zu)
                "ko" -> getString(R.string.language_korean)
                "ja" -> getString(R.string.language_japan)
                "zh" -> getString(R.string.language_china)
                "tr" -> getString(R.string.language_turkish)
                "fil" -> getString(R.string.language_filipino)
                "uk" -> getString(R.string.language_ukrainian)
                else -> getString(R.string.language_english)
            }
        // These three log calls are diagnostics only: stored code, default Locale, then system
        // locale. Nothing in the UI depends on them.
        Log.i(
            logTag,
            "initView: language code = " + App.getInstance().getString("LANGUAGE", null)
        )
        Log.i(
            logTag,
            "initView: curentlang = " + Locale.getDefault().language
        )
        // From API 24 the configuration exposes a LocaleList through locales; older releases only
        // have the single locale field, hence the branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.i(
                logTag,
                "initView: system language = " + androidx.media.a.f(
                    Resources.getSystem().configuration.locales
                )
            )
        } else {
            Log.i(
                logTag,
                "initView: system language = " + Resources.getSystem().configuration.locale
            )
        }
        // Unlike every listener below, this one is set directly rather than through ClickUtils, so
        // it has no repeat-click window.
        menuBinding.icon.setOnClickListener(com.facebook.login.f(this, 8))
        // Repeated taps within 1000 ms are ignored; the two boolean flags are passed to
        // LanguageLauncher as they stand.
        ClickUtils.setSafeClickListener(menuBinding.layoutMain, 1000L) {
            LanguageActivity.LanguageLauncher.start(
                requireContext(),
                false,
                true
            )
        }

        // The tutorial flag is stored before the fragment is pushed. newInstance needs a public
        // no-argument constructor on CameraFragment, and the tag comes from a second instance
        // built only to read its logTag.
        ClickUtils.setSafeClickListener(menuBinding.reviewus, 1000L) {
            App.getInstance().putBoolean("IS_SHOWED_TUTORIAL_FROM_HOME", true)
            BaseFragment.addFragment(
                this@SettingFragment, CameraFragment::class.java.newInstance(),
                0, CameraFragment().logTag, 6
            )
        }
        // The dialog receives a RequestReviewCallback that holds a reference to this fragment.
        ClickUtils.setSafeClickListener(menuBinding.linearmedia, 1000L) {
            InfoDialog(
                requireContext(),
                RequestReviewCallback(this@SettingFragment)
            ).show()
        }
        // Uses a 2000 ms window, twice that of the other handlers. The link is built from the
        // running package name, so it follows the installed application id.
        ClickUtils.setSafeClickListener(menuBinding.linearrating, 2000L) {
            val shareLink = "https://play.google.com/store/apps/details?id=" + requireContext().packageName
            // The same AppOpenManager field is set to true before each of the three external
            // launches in this method.
            AppOpenManager.d().p = true
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, shareLink)
            val createChooser = Intent.createChooser(intent, "Share ")
            // The chooser starts only if some activity resolves it; otherwise the tap does
            // nothing.
            if (createChooser.resolveActivity(requireContext().packageManager) != null) {
                startActivity(createChooser)
            }
        }
        // Opens the terms page with an implicit ACTION_VIEW intent, so the system picks the
        // handling app.
        ClickUtils.setSafeClickListener(menuBinding.linktextview, 1000L) {
            AppOpenManager.d().p = true
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://docs.example/terms/home")
                )
            )
        }
        // Same pattern as the terms handler, but for the privacy page.
        ClickUtils.setSafeClickListener(menuBinding.linearMenuTop, 1000L) {
            AppOpenManager.d().p = true
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://docs.example/privacy/home")
                )
            )
        }
    }

    companion object {
        /**
         * Compile-time constant 0, reachable as SettingFragment.defaultIndex without an instance.
         */
        const val defaultIndex = 0
    }
}
