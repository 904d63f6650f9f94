/*
 * Once billing setup finishes, asks the manager to query purchases and then product details;
 * disconnection is ignored.
 */
package unnamed

class BillingConnectionListener(val billingManager: BillingManager) :
    BillingStateListener {

    override fun onBillingSetupFinished(p0: BillingResult) {
        billingManager.queryPurchases()
        billingManager.queryProductDetails()
    }

    override fun onBillingServiceDisconnected() {
    }
}
