/*
 * Splits one zoom seek bar between two zoom methods around the fragment's swipeThreshold. Up to
 * the threshold, progress is normalised to 0..1 and sent as the camera's linear zoom, with the
 * preview at normal scale. Above it, the camera is held at full linear zoom and the preview view
 * is scaled instead. Each branch records its values and mode in the fragment.
 */
package app.preview

import android.util.Log
import android.widget.SeekBar

class ZoomSeekBarListener(private val fragment: CameraFragment) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        Log.i(fragment.logTag, "onProgressChanged progress $progress")
        val percent = progress.toFloat()

        if (percent <= fragment.swipeThreshold) {
            // Up to the threshold the camera's own linear zoom is used
            val percent1 = (percent - 0f) / fragment.swipeThreshold
            fragment.linearZoom = percent1
            Log.i(
                fragment.logTag,
                "onProgressChanged: $percent1,  binding.previewView.scaleX=${fragment.binding.previewView.scaleX}"
            )
            fragment.camera?.cameraControl?.setLinearZoom(fragment.linearZoom)

            fragment.binding.previewView.scaleX = 1f
            fragment.binding.previewView.scaleY = 1f
            // zoomMode records which mode is active: 0 for camera zoom, 1 for view scaling.
            fragment.zoomMode = 0
        } else {
            // Beyond the threshold the preview view itself is scaled up
            fragment.camera?.cameraControl?.setLinearZoom(1f)
            // With a threshold of 50, progress 100 scales the preview to 2. linearZoom keeps the
            // last value set by the other branch.
            fragment.binding.previewView.scaleX = percent / fragment.swipeThreshold
            fragment.binding.previewView.scaleY = percent / fragment.swipeThreshold
            fragment.zoomLevel = percent / fragment.swipeThreshold
            fragment.zoomMode = 1

        }

        Log.i(
            fragment.logTag,
            "onProgressChanged: currentZoomLevel=${fragment.linearZoom}, view scale = ${fragment.zoomLevel},typeSaveImage=${fragment.zoomMode} "
        )
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }


}
