/* Stand-in for the Google Play Billing library (not served by any registry). There is no Play Store here: see unnamed/PlayBilling.kt. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(unnamed.BillingResult result, List<Purchase> purchases);
}
