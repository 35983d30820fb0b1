/*
 * Single-method callback, held in AppOpenState.callback, that is told when the ad state changes.
 */
package app.ads.callback;

/** Told when the ad state changes (e.g. app-open loading started). */
public interface AdStateCallback {
    void onStateChanged();
}
