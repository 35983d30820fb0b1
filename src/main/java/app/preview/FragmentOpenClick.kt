/*
 * Click handler that turns the torch off, then adds a GalleryFragment over android.R.id.content.
 */
package app.preview

import android.view.View

class FragmentOpenClick(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.turnOffTorch()
        fragment.addFragment(GalleryFragment(), android.R.id.content)
    }
}
