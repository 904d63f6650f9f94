/*
 * Loads and shows one interstitial ad, using the held AdMob interstitial when present and
 * IronSource when it is ready. getInstance lazily creates a shared manager after making sure
 * Settings2.instance exists. showInterstitial and loadAd coordinate through isAdLoaded and
 * isAdLoading, and load results reach listener.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ironsource.mediationsdk.IronSource

class InterstitialAdManager(val adUnitId: String) {

    var interstitialAd: InterstitialAd? = null
    /**
     * Read by showInterstitial and loadAd to choose between showing, loading and returning; the
     * load callback and IronSource adapter are constructed with this manager.
     */
    var isAdLoaded = false
    var isAdLoading = false
    var isLoadingShown: Boolean = false

    var adRequest  = AdRequest.Builder().build()

    var listener: BaseEmitter? = null
    var fullScreenCallback: FullScreenContentCallback? = null

    companion object {
        @JvmField
        var instance: InterstitialAdManager? = null

        @JvmStatic
        fun getInstance(): InterstitialAdManager {
            if (instance == null) {
                if (Settings2.instance == null) {
                    Settings2.instance = Settings2(null)
                }
                val settings = Settings2.instance!!
                settings.appConfig

                synchronized(this) {
                    instance = InterstitialAdManager("ca-app-pub-0000000000000000/0000000000")
                }
            }
            return instance!!
        }

        @JvmStatic
        fun incrementClickCount(manager: InterstitialAdManager) {
            if (Settings2.instance == null) {
                Settings2.instance = Settings2(null)
            }
            val settings = Settings2.instance!!

            // Writes 0 under key_count_click in the settings store.
            settings.kv.encode("key_count_click", 0)
        }

        @JvmStatic
        fun showOrLoadIronSource(manager: InterstitialAdManager, context: Context) {
            manager.isAdLoading = true
            // The adapter is registered before the readiness check so a load started below reports
            // through it; an already ready ad is reported to listener at once.
            IronSource.setInterstitialListener(
                InterstitialListenerAdapter(
                    manager, context
                )
            )
            if (IronSource.isInterstitialReady()) {
                manager.isAdLoading = false
                manager.isAdLoaded = true
                manager.listener?.onAdLoaded()
            } else {
                IronSource.loadInterstitial()
            }
        }
    }

    fun showInterstitial(activity: Activity) {
        // Checks run in order: isLoadingShown blocks everything, a missing ad starts loadAd, and
        // an in-flight load returns. Only then is an ad shown 300 ms later on the main thread,
        // AdMob first and IronSource second.
        if (isLoadingShown) return
        if (isAdLoaded.not()) {
            loadAd(activity)
            return
        }
        if (isAdLoading) return
        if (interstitialAd != null) {
            Handler(Looper.getMainLooper()).postDelayed(ShowDelayedTask(this, activity), 300)
            return
        } else if (IronSource.isInterstitialReady()) {
            Handler(Looper.getMainLooper()).postDelayed(
                IronSourceShowTask.instance, 300)
            return
        } else {
            loadAd(activity)
        }
    }

    fun loadAd(context: Context) {
        if (Settings2.instance == null) {
            Settings2.instance = Settings2(null)
        }
        val settings = Settings2.instance!!
        // VIP subscribers get onAdFailedToLoad instead of a request.
        if (settings.isVipSubscribed()) {
            listener?.onAdFailedToLoad()
            return
        }

        if (Settings2.instance == null) {
            Settings2.instance = Settings2(null)
        }
        val appSettings = Settings2.instance!!
        appSettings.getAppConfigSafe()

        val isAdEnabled: Boolean? = true

        if (isAdEnabled == false) {
            listener?.onAdFailedToLoad()
            return
        }
        if (isAdEnabled == false) {
            listener?.onAdFailedToLoad()
            return
        }
        if (isAdLoading) {
            return
        }
        if (isAdLoaded) {
            listener?.onAdLoaded()
            return
        }
        // Set before the request so repeat calls return at the isAdLoading check while it is in
        // flight; an already loaded ad just re-fires onAdLoaded.
        isAdLoading = true

        InterstitialAd.load(context, adUnitId, adRequest,
            InterstitialLoadCallback(this, context)
        )
    }
}
