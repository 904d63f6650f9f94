package unnamed;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Restores the VIP flag from the user's one-time purchases when purchases are queried at setup.
 */
public final class InAppPurchasesListener implements PurchasesResponseListener {
    public static final InAppPurchasesListener INSTANCE = new InAppPurchasesListener();

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        SubsPurchasesListener.restoreVip(result, purchases);
    }
}
