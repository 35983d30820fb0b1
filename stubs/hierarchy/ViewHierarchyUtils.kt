// Stand-in for the Facebook SDK's view hierarchy helper (not served).
package hierarchy

object ViewHierarchyUtils {
    @JvmStatic fun getRootView(a: android.app.Activity?): android.view.View? = a?.window?.decorView?.rootView
}
