// Stand-in for TouchImageView (com.ortiz.touchview, not served): an ImageView fitted to its bounds
// and zoomed about its centre by pinch or setZoom, between 1 and maxZoomRatio.
package com.ortiz.touchview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import app.touch.ZoomChangeListener

open class TouchImageView constructor(context: Context, attrs: AttributeSet?) :
    ImageView(context, attrs) {
    var currentZoom = 1f
        private set
    var maxZoomRatio = 3f
    private var listener: ZoomChangeListener? = null
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            setZoom(currentZoom * detector.scaleFactor)
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setZoom(scale: Float) {
        // The lower bound is fixed at 1 here; the real TouchImageView has a settable minimum zoom.
        currentZoom = scale.coerceIn(1f, maxZoomRatio)
        fit()
        listener?.onZoomChanged()
    }

    fun setOnTouchImageViewListener(listener: ZoomChangeListener) {
        this.listener = listener
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fit()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    /**
     * Only pinch zoom is handled in this stub; the real TouchImageView also pans on drag and zooms
     * on double tap.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return true
    }

    private fun fit() {
        val d = drawable ?: return
        if (width == 0 || d.intrinsicWidth <= 0) return
        imageMatrix = Matrix().apply {
            setRectToRect(RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
            postScale(currentZoom, currentZoom, width / 2f, height / 2f)
        }
    }
}
