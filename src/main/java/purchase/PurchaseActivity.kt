package purchase

import app.base.BaseBindingActivity

/** Base of the screens that wait for the billing answer (see billing.ConfigProvider). */
abstract class PurchaseActivity : BaseBindingActivity() {
    /** Runs on the main thread once the purchase state is known. */
    abstract fun onBillingInitialized()
}
