/*
 * Only onRangeChanged carries a value; onStart and onStop carry none.
 */
package app.range

/** Told by RangeSeekBar when the user starts, moves and stops dragging its value. */
interface RangeChangeListener {
    fun onRangeChanged(targetValue: Float)
    fun onStart()
    fun onStop()
}
