package ads

import com.google.android.gms.tasks.OnSuccessListener

/** Success hook of an in-app-message event task (ResultDispatcher); the id it gets is not used further. */
class AdListenerBridge(val kind: Int, val a: Any?, val b: Any?) : OnSuccessListener<String> {
    override fun onSuccess(result: String) {}
}
