/* Stand-in for the Google Play Billing library (not served by any registry). There is no Play Store here: see unnamed/PlayBilling.kt. */
package com.android.billingclient.api;

import java.util.List;

import unnamed.ProductDetails;

public abstract class BillingClient {
    public interface ProductType {
        String INAPP = "inapp";
    }

    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
    }

    public interface ProductDetailsResponseListener {
        void onProductDetailsResponse(unnamed.BillingResult result, List<ProductDetails> productDetailsList);
    }

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);
}
