// Stand-in for the fragment the review flow starts from (not served).
package ui

open class ReviewPromptFragment : androidx.fragment.app.Fragment()
