// Stand-in for the review SDK's prompt fragment (not served).
package ui

open class ReviewPromptFragment : androidx.fragment.app.Fragment()
