/*
 * Turns a seek bar position into a camera exposure compensation index. The progress is clamped,
 * offset by the lower bound of the camera's compensation range, stored in the fragment's
 * exposureIndex and then passed to the camera control. It reads maxExposure and camera from the
 * wrapped CameraFragment and writes exposureIndex back to it.
 */
package app.preview

import android.util.Log
import android.util.Range
import android.widget.SeekBar

class ExposureSeekBarListener(private val fragment: CameraFragment) :
    SeekBar.OnSeekBarChangeListener {
    /**
     * fromUser is not checked, so progress set from code reaches the camera the same way as a
     * drag.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress is clamped to 0..maxExposure; with no maxExposure only the lower bound
        // applies.
        var p = progress
        // For example, with maxExposure 24, progress 30 becomes 24.
        if (p < 0) {
            p = 0
        } else if (fragment.maxExposure != null) {
            if (p > fragment.maxExposure!!) {
                p = fragment.maxExposure!!
            }
        }

        // If camera, cameraInfo or exposureState is null, nothing is stored or sent.
        fragment.camera?.let {
            it.cameraInfo?.let {
                it.exposureState?.let {
                    // When compensation is unsupported, exposureIndex keeps its last value.
                    if (it.isExposureCompensationSupported) {
                        val range: Range<Int> = it.exposureCompensationRange
                        val min = range.lower
                        val max = range.upper

                        // The seek bar's zero maps to min. With a range of -12..12, progress 0
                        // gives -12, 12 gives 0 and 24 gives 12. The index then goes through e_2.h
                        // with the range bounds.
                        fragment.exposureIndex = p + min
                        fragment.camera?.cameraControl?.apply {
                            setExposureCompensationIndex(
                                com.vungle.warren.utility.e_2.h(
                                    fragment.exposureIndex,
                                    min,
                                    max
                                )
                            )
                        }
                        Log.i(
                            fragment.logTag,
                            "onProgressChanged: curent progress = $p  " + ",currentBrightness =${fragment.exposureIndex}," + "   curent exposureCompensationIndex = ${
                                fragment.camera?.cameraInfo?.exposureState?.exposureCompensationIndex
                            } "
                        )


                    }
                }
            }


        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
