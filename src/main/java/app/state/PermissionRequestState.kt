/*
 * Held in memory only, so a new process starts with it false.
 */
package app.state

/** Set once the camera permission has been asked for; PermissionFragment re-checks on resume. */
object PermissionRequestState {
    var requested = false
}
