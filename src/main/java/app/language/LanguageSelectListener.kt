/*
 * Each call overwrites selectedLanguage with the tapped language's locale, so the last row tapped
 * wins.
 */
package app.language

import com.talvinia.app.ui.activity.LanguageActivity
import model.Language

/** Keeps the tapped row's code as the screen's selected language. */
class LanguageSelectListener(private val activity: LanguageActivity) : (Language) -> Unit {
    override fun invoke(language: Language) {
        activity.selectedLanguage = language.locale
    }
}
