/*
 * A single Runnable class whose behaviour depends on kind; target is cast to the type that kind
 * expects, and any kind other than 6 or 20 does nothing. Kind 20 finds the five step layouts of a
 * TutorialView, stores them both in the named fields and in stepViews, attaches listeners to each
 * step's buttons, and opens the step saved under TUTORIAL in the preferences.
 */
package androidx.activity

import android.view.View
import com.applovin.mediation.ads.MaxInterstitialAd
import com.magnifier.camera.glass.flashlight.R
import com.talvinia.app.App
import com.talvinia.app.ui.TutorialView

// Runnable dispatcher; kind 6 shows the loaded MAX interstitial, 20 wires the tutorial overlay's
// steps, 11 is the app-events feature start (nothing to start here).
class a(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> (target as MaxInterstitialAd).showAd()
            20 -> {
                val view = target as TutorialView
                view.firstStepLayout = view.findViewById(R.id.tutorial_step_1)
                view.secondStepLayout = view.findViewById(R.id.tutorial_step_2)
                view.thirdStepLayout = view.findViewById(R.id.tutorial_step_3)
                view.fourthStepLayout = view.findViewById(R.id.tutorial_step_4)
                view.fifthStepLayout = view.findViewById(R.id.tutorial_step_5)
                // Cleared first so that running the task twice does not leave ten entries.
                view.stepViews.clear()
                view.stepViews.addAll(listOf(view.firstStepLayout, view.secondStepLayout, view.thirdStepLayout,
                    view.fourthStepLayout, view.fifthStepLayout))
                // Example: five layouts give last = 4, so next on step 3 opens step 4, and next on
                // step 4 calls onFinish.
                val last = view.stepViews.size - 1
                // The safe calls skip a missing layout or button, so a layout without a given
                // button simply lacks that action.
                view.stepViews.forEachIndexed { step, layout ->
                    // Next moves one step on (finish on the last), back goes one step back,
                    // close hides the overlay, skip hides it and asks for the camera.
                    layout?.findViewById<View>(R.id.tv_next)?.setOnClickListener {
                        if (step < last) view.showStep(step + 1) else view.onTutorialClickListener?.onFinish()
                    }
                    layout?.findViewById<View>(R.id.tv_back)?.setOnClickListener { view.onTutorialClickListener?.onTutorialPrevious() }
                    layout?.findViewById<View>(R.id.img_close)?.setOnClickListener { view.onTutorialClickListener?.onNext() }
                    layout?.findViewById<View>(R.id.tv_skip)?.setOnClickListener { view.onTutorialClickListener?.onPrevious() }
                }
                // preferences must already be set up, because the !! throws otherwise. With no
                // saved value, DEFAULT_STEP is shown.
                view.showStep(App.getPrefs().preferences!!.getInt("TUTORIAL", TutorialView.DEFAULT_STEP))
            }
        }
    }
}
