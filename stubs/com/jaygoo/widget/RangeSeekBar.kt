// Stand-in for RangeSeekBar (com.jaygoo.widget, not served): a horizontal bar with one thumb for a
// value from 1 to 15; dragging reports onStart / onRangeChanged / onStop, setProgress only moves it.
package com.jaygoo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.range.RangeChangeListener

class RangeSeekBar constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var progress = MIN
        private set
    private var listener: RangeChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt(); strokeWidth = 6f }

    fun setProgress(value: Float) {
        progress = value.coerceIn(MIN, MAX)
        invalidate()
    }

    fun setOnRangeChangedListener(listener: RangeChangeListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width <= 2 * PAD) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> listener?.onStart()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onStop()
        }
        setProgress(MIN + (event.x - PAD) / (width - 2 * PAD) * (MAX - MIN))
        listener?.onRangeChanged(progress)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(PAD, y, width - PAD, y, paint)
        canvas.drawCircle(PAD + (progress - MIN) / (MAX - MIN) * (width - 2 * PAD), y, PAD, paint)
    }

    private companion object {
        /**
         * The range is fixed here; the jaygoo RangeSeekBar takes its range from attributes or
         * setRange.
         */
        const val MIN = 1f
        const val MAX = 15f
        const val PAD = 24f
    }
}
