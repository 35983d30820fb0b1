/*
 * Carries the Host that wraps the activity for which an app-open ad is loaded.
 */
package ads

import android.app.Activity

/** App-open load for [adHost]'s activity. */
class AppOpenAdLoader(val adHost: Host) {
    class Host(val activity: Activity)
}
