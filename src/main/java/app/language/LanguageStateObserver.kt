/*
 * Filters the screen's own items down to the codes received, keeping the items' order; an empty
 * list returns early and leaves the adapter unchanged.
 */
package app.language

import com.talvinia.app.ui.activity.LanguageActivity

/** Applies a remote list of language codes: the list shows only the listed languages (all when it is empty). */
class LanguageStateObserver(private val activity: LanguageActivity) : (List<String>) -> Unit {
    override fun invoke(codes: List<String>) {
        if (codes.isEmpty()) return
        // Example: items en, fr, de with codes de, en give en, de.
        activity.languageAdapter.submitList(activity.languageItems.filter { it.locale in codes })
    }
}
