package app.preview

import android.os.Bundle
import app.base.BaseFragment

internal class OpenResultAction(
    private val homeFragment: HomeFragment,
) : () -> Unit {
    /**
     * Opens PreviewImageFragment over android.R.id.content and passes imagePath as the path
     * under the "bitmap" key.
     */
    override fun invoke() {
        val path: String = homeFragment.imagePath
        val bundle = Bundle()
        bundle.putString("bitmap", path)
        val previewFragment: PreviewImageFragment =
            BaseFragment.newInstance(PreviewImageFragment::class.java, bundle)
        homeFragment.addFragment(
            previewFragment,
            android.R.id.content
        )
    }
}
