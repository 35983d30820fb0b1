/*
 * Holds f, which returns the first-preference locale from a LocaleList.
 */
package androidx.media

import android.os.LocaleList
import java.util.Locale

// Locale helper; f gives the first locale of the list (API 24+).
object a {
    @JvmStatic fun f(locales: LocaleList): Locale = locales.get(0)
}
