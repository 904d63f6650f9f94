/*
 * Turns IronSource interstitial callbacks into flag updates on InterstitialAdManager and calls to
 * its optional listener. Every callback that does something clears isAdLoading. Only a ready ad
 * sets isAdLoaded, and only an opened ad sets isLoadingShown.
 */
package unnamed

import android.content.Context
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

class InterstitialListenerAdapter(
    val owner: InterstitialAdManager,
    val context: Context
) : InterstitialListener {

    override fun onInterstitialAdClosed() {
        owner.isAdLoaded = false
        owner.isAdLoading = false
        owner.isLoadingShown = false
        owner.listener?.onAdClosed()
        // Closing an ad starts loading the next one at once, so an ad can be ready for the next
        // show; a load failure below does not retry.
        owner.loadAd(context)
    }

    override fun onInterstitialAdLoadFailed(error: IronSourceError?) {
        owner.isAdLoaded = false
        owner.isAdLoading = false
        owner.isLoadingShown = false
        owner.listener?.onAdFailedToLoad()

    }

    override fun onInterstitialAdOpened() {
        // The count is raised when the ad opens, not from onInterstitialAdClicked, which does
        // nothing.
        InterstitialAdManager.incrementClickCount(owner)
        owner.isAdLoaded = false
        owner.isAdLoading = false
        owner.isLoadingShown = true
    }

    override fun onInterstitialAdReady() {
        owner.isAdLoaded = true
        owner.isAdLoading = false
        owner.isLoadingShown = false
        owner.listener?.onAdLoaded()
    }

    override fun onInterstitialAdShowFailed(error: IronSourceError?) {
        owner.isAdLoaded = false
        owner.isAdLoading = false
        owner.isLoadingShown = false
        owner.listener?.onAdFailedToShow()
    }
    // Không sử dụng
    override fun onInterstitialAdClicked() {}
    override fun onInterstitialAdShowSucceeded() {}
}
