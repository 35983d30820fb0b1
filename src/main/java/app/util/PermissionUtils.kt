/*
 * Small helpers for permission checks, hiding a view, and logging a debug line for each paid ad
 * impression.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.applovin.mediation.MaxAd

object PermissionUtils {
    /** True when every one of the permissions is granted. */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * JvmName keeps this apart from the array version, since a vararg also compiles to a String
     * array; an empty list counts as all granted.
     */
    @JvmName("hasPermission")
    fun hasPermissions(context: Context, vararg permissions: String): Boolean = hasPermissions(context, arrayOf(*permissions))

    fun gone(view: View) {
        view.visibility = View.GONE
    }

    /** Records a paid ad impression (no analytics backend is linked, so it is logged). */
    fun logAdRevenue(context: Context, ad: MaxAd, mediation: Int) {
        // The line holds the package name, the ad's toString and the mediation number, and nothing
        // else is recorded.
        Log.d("AdRevenue", "${context.packageName}: $ad, mediation $mediation")
    }
}
