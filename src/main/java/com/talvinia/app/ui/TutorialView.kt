/*
 * Holds a set of tutorial step views and keeps exactly one of them on screen at a time. showStep
 * walks stepViews, shows the entry whose list index equals the requested step, hides the rest, and
 * records that step in preferences under "TUTORIAL". Click callbacks go to the listener stored in
 * onTutorialClickListener. Construction also posts a task to the main looper, so that task runs
 * only after the constructor returns.
 */
package com.talvinia.app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvinia.app.App

class TutorialView(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs
) {
    var firstStepLayout: ConstraintLayout? = null
    var secondStepLayout: ConstraintLayout? = null
    var thirdStepLayout: ConstraintLayout? = null
    var fourthStepLayout: ConstraintLayout? = null
    var fifthStepLayout: ConstraintLayout? = null
    @JvmField
    var onTutorialClickListener: OnTutorialClickListener? = null
    val stepViews = ArrayList<View?>()

    init {
        Handler(Looper.getMainLooper()).post(androidx.activity.a(this, 20)) // Deferred to the main looper
    }

    /**
     * A step that matches no index, such as -1 or a value past the end, hides every non-null view
     * and saves nothing. Null entries are skipped but still take up their index slot. For example,
     * with five views, showStep(2) shows the third view, sets the other four to GONE and writes
     * TUTORIAL=2.
     */
    fun showStep(step: Int) {
        for (view in stepViews) {
            if (view != null) {
                if (stepViews.indexOf(view) == step) {
                    view.visibility = VISIBLE
                    // The step is saved only when a view is actually shown.
                    App.getPrefs().preferences!!.edit().putInt("TUTORIAL", step).apply()
                } else {
                    view.visibility = GONE
                }
            }
        }
    }

    fun setOnTutorialClickListener(listener: OnTutorialClickListener) {
        onTutorialClickListener = listener
    }

    interface OnTutorialClickListener {
        fun onNext()
        fun onPrevious()
        fun onTutorialPrevious()
        fun onFinish()
    }

    companion object {
        const val DEFAULT_STEP = 0
    }
}
