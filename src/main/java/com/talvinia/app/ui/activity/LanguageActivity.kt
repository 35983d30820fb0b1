/*
 * Builds the language picker and applies the chosen locale. setupViews fills the list, which is
 * longer when the screen is opened from the main screen. It finds the preferred entry, moves it to
 * the top and marks it selected before handing the list to LanguageAdapter. On the first run it
 * also observes the remote language config. onLanguageDone saves selectedLanguage, updates the
 * locale and routes the user on. LanguageLauncher is how callers set the "open_from_main" extra
 * that drives every branch here.
 */
package com.talvinia.app.ui.activity

import adapter.LanguageAdapter
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import java.util.Locale
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.view.View
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingActivity
import app.binding.ListScreenBinding
import com.facebook.internal.i0_2
import com.magnifier.camera.glass.flashlight.R
import com.talvinia.app.App
import billing.ConfigProvider
import app.language.LanguageClickHandler
import app.language.LanguageLiveDataObserver
import app.language.LanguageSelectListener
import app.language.LanguageStateObserver
import model.Language

class LanguageActivity : BaseBindingActivity() {

    var languageItems: ArrayList<Language> = ArrayList()
    lateinit var languageAdapter: LanguageAdapter
    /**
     * onLanguageDone saves whatever this holds. It stays "en" when setupViews finds no matching
     * entry.
     */
    var selectedLanguage: String = "en"

    override fun setupViews() {
        // Add the language items
        languageItems = arrayListOf(
            Language(R.drawable.flag_en, getString(R.string.language_english), "en"),
            Language(R.drawable.flag_cn_china, getString(R.string.language_china), "zh"),
            Language(R.drawable.flag_in_hindi, getString(R.string.language_hindi), "hi"),
            Language(R.drawable.flag_fr_france, getString(R.string.language_france), "fr"),
            Language(R.drawable.flag_es_spain, getString(R.string.language_spain), "es"),
            Language(R.drawable.flag_pt_portugal, getString(R.string.language_portugal), "pt")
        )

        // From the main screen, 17 more entries are added, for 23 in total; the first run offers
        // only the six above.
        if (intent.getBooleanExtra("open_from_main", false)) {
            languageItems.add(Language(R.drawable.flag_id_indonesia, getString(R.string.language_indo), "in"))
            languageItems.add(Language(R.drawable.flag_ko_korea, getString(R.string.language_korean), "ko"))
            languageItems.add(Language(R.drawable.flag_nl_dutch, getString(R.string.language_dutch_nl), "nl"))
            languageItems.add(Language(R.drawable.flag_jp_japan, getString(R.string.language_japan), "ja"))
            languageItems.add(Language(R.drawable.flag_de_deutsh, getString(R.string.language_germany), "de"))
            languageItems.add(Language(R.drawable.flag_da_danish, getString(R.string.language_danish_da), "da"))
            languageItems.add(Language(R.drawable.flag_zu_zulu, getString(R.string.language_zuhu_zu), "zu"))
            languageItems.add(Language(R.drawable.flag_vi_vietnam, getString(R.string.language_viet_nam), "vi"))
            languageItems.add(Language(R.drawable.flag_ie_irish, getString(R.string.language_irish_en_ie), "ie"))
            languageItems.add(Language(R.drawable.flag_it_italian, getString(R.string.language_italian_it), "it"))
            languageItems.add(Language(R.drawable.flag_pl_polish, getString(R.string.language_polish_pl), "pl"))
            languageItems.add(Language(R.drawable.flag_ru_russia, getString(R.string.language_russian), "ru"))
            languageItems.add(Language(R.drawable.flag_tr_turkish, getString(R.string.language_turkish), "tr"))
            languageItems.add(Language(R.drawable.flag_ms_malay, getString(R.string.language_malay), "ms"))
            languageItems.add(Language(R.drawable.flag_pil_filipino, getString(R.string.language_filipino), "fil"))
            languageItems.add(Language(R.drawable.flag_uk_ukrainian, getString(R.string.language_ukrainian), "uk"))
            languageItems.add(Language(R.drawable.flag_af_afrikaans, getString(R.string.language_afrikaans), "af"))
        }

        // Get system language
        val systemLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Resources.getSystem() reports the device configuration, not this app's resources.
            // This keeps the value independent of the locale that onLanguageDone forces on the
            // app. On N and later, locales[0] is the user's first preferred language.
            Resources.getSystem().configuration.locales[0].language
        } else {
            Resources.getSystem().configuration.locale.language
        }

        // Prioritize selected language

        var selectedLanguageItem: Language? = null
        // From the main screen the match is the saved "LANGUAGE" preference, and on the first run
        // it is the system language. The loop does not stop at a match, so the last match would
        // win, but the codes are distinct. For example, a first run on a "fr" device picks the
        // French entry. A "de" device matches nothing among the six, so English stays first and
        // selectedLanguage stays "en".
        languageItems.forEach {
            if (intent.getBooleanExtra("open_from_main", false)) {
                if (App.getPrefs().getString("LANGUAGE", null) != null && App.getPrefs().getString("LANGUAGE", null) == it.locale) {
                    selectedLanguage = it.locale
                    selectedLanguageItem = it
                }
            } else {
                if (it.locale == systemLanguage) {
                    selectedLanguage = systemLanguage
                    selectedLanguageItem = it
                }
            }
        }
        // The entry is removed and reinserted at index 0, so the preferred language heads the list
        // without appearing twice.
        selectedLanguageItem?.let { item ->
            languageItems.remove(item)
            languageItems.add(0, item)
        }
        // Mark the first item as selected
        languageItems[0].isSelected = true

        languageAdapter = LanguageAdapter(this, LanguageSelectListener(this))

        languageAdapter.submitList(languageItems)
        getBinding<ListScreenBinding>().languageList.adapter = languageAdapter

        // The remote language config is observed only on the first run, and the icon is hidden
        // there. From the main screen, the container is hidden and the icon is shown instead.
        if (!intent.getBooleanExtra("open_from_main", false)) {
            ConfigProvider.getInstance()
            val languageConfig = App.getRemoteConfig().languageConfig
            if (languageConfig != null) {
                languageConfig.observe(this, LanguageLiveDataObserver(LanguageStateObserver(this)))
            }

            getBinding<ListScreenBinding>().icon.visibility = View.GONE
        } else {
            getBinding<ListScreenBinding>().container.visibility = View.GONE
            getBinding<ListScreenBinding>().icon.visibility = View.VISIBLE
        }
        getBinding<ListScreenBinding>().backButton.setOnClickListener(i0_2(this,1))
        getBinding<ListScreenBinding>().icon.setOnClickListener(LanguageClickHandler(this, 0))
    }

    override fun createBinding(): ViewBinding = ListScreenBinding.inflate(layoutInflater)

    /**
     * Done: saves the selected language, applies it to the app and goes on: from Settings back to
     * the main screen, on the first run to the screen the splash would open.
     */
    fun onLanguageDone() {
        App.getPrefs().putString("LANGUAGE", selectedLanguage)
        // Locale.setDefault changes the JVM-wide default. updateConfiguration on the application
        // resources affects strings loaded after this point, and the relaunch below gives the next
        // screen those strings.
        val locale = Locale(selectedLanguage)
        Locale.setDefault(locale)
        val resources = applicationContext.resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
        // Opening from Settings, or having camera permission already, leads to MainActivity in a
        // cleared task. Otherwise GetStartedActivity is shown, and it always clears the task.
        if (intent.getBooleanExtra("open_from_main", false) ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        ) {
            MainActivity.MainLauncher.start(this, true)
        } else {
            GetStartedActivity.GetStartedLauncher.start(this)
        }
        // finish() is called after starting the next screen, so this activity does not linger in
        // the back stack.
        finish()
    }

    object LanguageLauncher {
        /**
         * newTask makes the target the root of a fresh task. openFromMain adds the extra only when
         * true, and the activity reads a missing extra as false.
         */
        fun start(context: Context, newTask: Boolean, openFromMain: Boolean) {
            val intent = Intent(context, LanguageActivity::class.java)
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (openFromMain) {
                intent.putExtra("open_from_main", true)
            }
            context.startActivity(intent)
        }
    }
}
