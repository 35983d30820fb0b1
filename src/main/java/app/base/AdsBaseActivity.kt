/*
 * Base splash activity whose onCreate runs, in this order, the subclass's onPrepare,
 * AppOpenState's init, and the registration of a billing listener that is given
 * BILLING_TIMEOUT_MS. It also tracks whether it is stopped, and holds the intent flags the splash
 * screens open the next screen with.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import androidx.camera.camera2.interop.c
import app.ads.callback.AppOpenState
import billing.ConfigProvider
import purchase.PurchaseActivity

/**
 * Base of the splash screens: onPrepare runs once the layout is set; the ad SDKs are readied and billing is
 * started; once billing answers (unpaid), onBillingInitialized runs on the main thread.
 */
abstract class AdsBaseActivity : PurchaseActivity() {
    /** True from onStop until the next onStart. */
    var stopped = false

    abstract fun onPrepare()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepare()
        AppOpenState.instance().init()
        // The answer comes through interop.a kind 2 (timeout) -> androidx.activity.d_2 kind 10 -> onBillingInitialized.
        ConfigProvider.getInstance().setBillingListener(c(this, 2), BILLING_TIMEOUT_MS)
    }

    override fun onStart() {
        super.onStart()
        stopped = false
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    /**
     * CLEAR_TASK with NEW_TASK makes the started screen the root of a fresh task, so back does not
     * return to the splash.
     */
    companion object {
        /** Intent flags the splash screens start their next screen with. */
        const val flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        /** How long billing may take to answer. */
        const val BILLING_TIMEOUT_MS = 2000L
    }
}
