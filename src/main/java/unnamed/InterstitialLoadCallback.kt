/*
 * Receives interstitial load results and writes them into the shared AdManager state. A
 * frequency-cap failure clears its loading flags and notifies its listener. Every other failure
 * hands over to AdManager.showOrLoadIronSource. On success, it stores the ad and attaches a
 * full-screen callback.
 */
package unnamed

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    @JvmField
    val manager: AdManager,
    @JvmField
    val context: Context,
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // This case returns early, so the frequency-cap check below is skipped.
        if (error.message.contains("No ad config.") && error.code == 3) {
            AdManager.showOrLoadIronSource(manager, context)
            return
        }
        if (error.message.contains("Frequency cap reached.")) {
            manager.run {
                isAdLoaded = false
                isAdLoading = false
                listener?.onAdFailedToLoad()
            }
            return
        }
        AdManager.showOrLoadIronSource(manager, context)
    }

    override fun onAdLoaded(p0: InterstitialAd) {
        super.onAdLoaded(p0)
        // The flags are updated before the listener call, so the listener sees the loaded state.
        manager.run {
            isAdLoading = false
            isAdLoaded = true
            interstitialAd = p0
            listener?.onAdLoaded()
            if (interstitialAd != null) {
                // Creates the handler only once and reuses it for later loads.
                if (fullScreenCallback == null) fullScreenCallback =
                    FullScreenContentHandler(manager, context)
                interstitialAd?.fullScreenContentCallback =
                    fullScreenCallback
            }
        }
    }

}
