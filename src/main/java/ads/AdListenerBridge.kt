/*
 * Listener that ends a task producing a String, with no further action.
 */
package ads

import com.google.android.gms.tasks.OnSuccessListener

/** Success hook of an in-app-message event task (ResultDispatcher); the id it gets is not used further. */
class AdListenerBridge(kind: Int, logger: Any?, message: Any?) : OnSuccessListener<String> {
    override fun onSuccess(result: String) {}
}
