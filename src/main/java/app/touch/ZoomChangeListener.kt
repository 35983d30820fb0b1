/*
 * No value is passed, so a listener must read the new zoom itself.
 */
package app.touch

/** Told by TouchImageView whenever its zoom changes. */
interface ZoomChangeListener {
    fun onZoomChanged()
}
