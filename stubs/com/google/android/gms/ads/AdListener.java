/* Stand-in for Google Mobile Ads (AdMob), which no registry serves: no ad ever fills. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
