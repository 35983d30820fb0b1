/*
 * AppOpenState.init clears pendingCallback before it calls onReady, so each listener runs at most
 * once.
 */
package ads

/** Runs once the ad SDKs are ready (AppOpenState.pendingCallback). */
interface ReadyListener {
    fun onReady()
}
