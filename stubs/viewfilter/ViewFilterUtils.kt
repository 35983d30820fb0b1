// Stand-in for the Facebook SDK's view filter (not served).
package viewfilter

object ViewFilterUtils { @JvmStatic fun isExcluded(v: android.view.View) = false }
