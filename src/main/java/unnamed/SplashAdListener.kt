package unnamed

import com.privetor.sn.fpslienquan.ui.splash.SplashActivity

/**
 * The splash interstitial: a loaded ad is shown; once it is closed or fails to load or show, the
 * splash moves on to the next screen.
 */
class SplashAdListener(private val activity: SplashActivity) : BaseEmitter {
    override fun onAdLoaded() {
        AdManager.getInstance().showInterstitial(activity)
    }

    override fun onAdFailedToShow() {
        next()
    }

    override fun onAdFailedToLoad() {
        next()
    }

    override fun onAdClosed() {
        next()
    }

    private fun next() {
        AdManager.getInstance().listener = null
        SplashActivity.startNextScreen(activity)
    }
}
