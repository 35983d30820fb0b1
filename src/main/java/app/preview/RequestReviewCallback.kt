/*
 * Handles a rating from SettingFragment: at 4 or above it requests a review flow and launches it
 * only if that request task succeeds, e.g. 3.5 skips the review entirely; the thank-you toast
 * appears for every rating.
 */
package app.preview

import android.widget.Toast
import com.google.android.play.core.review.ReviewManagerFactory
import com.magnifier.camera.glass.flashlight.R

class RequestReviewCallback(val fragment: SettingFragment) : (Float) -> Unit {
    override fun invoke(rate: Float) {
        if (rate >= 4f) {
            // Người dùng chấm 4 sao trở lên --> Hiện Inapp Review
            with(fragment) {
                val manager = ReviewManagerFactory.create(requireContext())
                val flow = manager.requestReviewFlow()
                flow.addOnCompleteListener { task ->
                    if (task.isSuccessful) manager.launchReviewFlow(requireActivity(), task.result)
                }
            }
        }

        // Hiện Toast cảm ơn
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.thank_you), Toast.LENGTH_SHORT).show()
    }
}
