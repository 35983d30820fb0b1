/*
 * Only kind 0 finishes the activity, and every other kind pops the fragment; target must match its
 * kind, or the cast throws ClassCastException.
 */
package app.language

import android.app.Activity
import android.view.View
import app.base.BaseFragment

/** Back actions: kind 0 leaves the language screen without saving, kind 2 closes the saved-photo screen. */
class LanguageClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as Activity).finish()
            else -> (target as BaseFragment<*>).let { it.popFragment(it) }
        }
    }
}
