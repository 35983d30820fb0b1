/*
 * Forwards each list the LiveData delivers, unchanged, to the handler given at construction.
 */
package app.language

import androidx.lifecycle.Observer

/** Hands each remote language list to the screen's handler. */
class LanguageLiveDataObserver(private val handler: (List<String>) -> Unit) : Observer<List<String>> {
    override fun onChanged(value: List<String>) = handler(value)
}
