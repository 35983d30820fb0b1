// Stand-in for the Facebook SDK's view indexing internals (not served).
package indexing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference

class ViewIndexingHandler(activity: Activity) {
    @JvmField val activityRef = WeakReference(activity)
}

class ViewIndexingRegistry {
    companion object {
        val trackedViews = HashMap<View, String>()
        fun register(view: View, rootView: View, name: String) { trackedViews[view] = name }
    }
}

object ViewTraversalUtils {
    @JvmStatic fun collectViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { collectViews(v.getChildAt(it)) } else emptyList()
    /**
     * Non-TextView views give empty text here; the Facebook SDK also reads spinners and pickers.
     */
    @JvmStatic fun getTextOfView(v: View): String = (v as? android.widget.TextView)?.text?.toString() ?: ""
}
