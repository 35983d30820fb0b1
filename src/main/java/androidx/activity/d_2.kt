/*
 * Runnable that tells its target, which must be a PurchaseActivity, that billing is initialized.
 */
package androidx.activity

import purchase.PurchaseActivity

// Runnable dispatcher; kind 10 goes on once the billing check timed out (unpaid).
class d_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        (target as PurchaseActivity).onBillingInitialized()
    }
}
