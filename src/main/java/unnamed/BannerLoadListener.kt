package unnamed

import android.util.Log
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener

/** Logs whether the IronSource banner loaded. */
class BannerLoadListener : BannerListener {
    override fun onBannerAdLoaded() {
        Log.d("BannerAds", "banner loaded")
    }

    override fun onBannerAdLoadFailed(error: IronSourceError?) {
        Log.d("BannerAds", "banner failed: $error")
    }
}
