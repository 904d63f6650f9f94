package unnamed;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Restores the VIP flag from the user's subscriptions when purchases are queried at setup.
 */
public final class SubsPurchasesListener implements PurchasesResponseListener {
    public static final SubsPurchasesListener INSTANCE = new SubsPurchasesListener();

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        restoreVip(result, purchases);
    }

    static void restoreVip(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != 0) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                KvStore.getInstance().setVipSubscribe(true);
                return;
            }
        }
    }
}
