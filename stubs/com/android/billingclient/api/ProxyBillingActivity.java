/* Stand-in for the Google Play Billing library (not served by any registry). There is no Play Store here: see unnamed/PlayBilling.kt. */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/** Would show the store's buy screen; with no Play Store it closes at once. */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
