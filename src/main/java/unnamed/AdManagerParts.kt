package unnamed

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.FullScreenContentCallback
import com.ironsource.mediationsdk.IronSource

// The interstitial manager goes by this name in its callers.
typealias AdManager = InterstitialAdManager

/** What the screens hear from the interstitial manager. */
interface BaseEmitter {
    fun onAdLoaded()
    fun onAdFailedToShow()
    fun onAdFailedToLoad()
    fun onAdClosed()
}

/** Shows the loaded AdMob interstitial (posted by showInterstitial). */
class ShowDelayedTask(val manager: InterstitialAdManager, val activity: Activity) : Runnable {
    override fun run() {
        manager.interstitialAd?.show(activity)
    }
}

/** Shows the ready IronSource interstitial (posted by showInterstitial). */
class IronSourceShowTask : Runnable {
    override fun run() {
        IronSource.showInterstitial()
    }

    companion object {
        @JvmField
        val instance = IronSourceShowTask()
    }
}

/** Mirrors the AdMob interstitial's show and dismiss into the manager, as the IronSource adapter does. */
class FullScreenContentHandler(val manager: InterstitialAdManager, val context: Context) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        InterstitialAdManager.incrementClickCount(manager)
        manager.isAdLoaded = false
        manager.isAdLoading = false
        manager.isLoadingShown = true
        manager.interstitialAd = null
    }

    override fun onAdDismissedFullScreenContent() {
        manager.isAdLoaded = false
        manager.isAdLoading = false
        manager.isLoadingShown = false
        manager.listener?.onAdClosed()
        manager.loadAd(context)
    }
}
