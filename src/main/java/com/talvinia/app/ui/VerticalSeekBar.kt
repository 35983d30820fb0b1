/*
 * Turns a horizontal SeekBar on its side: the size and measure callbacks swap width and height,
 * drawing rotates the canvas, and touches map the y position straight to progress.
 */
package com.talvinia.app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar

/** A SeekBar drawn and dragged vertically: bottom is 0, top is max. */
class VerticalSeekBar constructor(context: Context, attrs: AttributeSet?) :
    SeekBar(context, attrs) {
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) = super.onSizeChanged(h, w, oldh, oldw)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring with swapped specs sizes the bar as if it lay flat; swapping the result back
        // gives the upright size.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        // After the -90 degree rotation, translating by -height moves the track back into view
        // with progress 0 at the bottom edge.
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || height == 0) return false
        // Example: max 100, height 400, touch at y 100 gives 100 - 25 = 75; touches above the top
        // or below the bottom give out-of-range values that setProgress clamps to 0..max.
        progress = max - (max * event.y / height).toInt()
        onSizeChanged(width, height, 0, 0)
        return true
    }
}
