/*
 * Runs the constructor's lambdas when an AdMob ad fails or finishes loading, and on each ad click
 * updates and saves the click record kept in KvStore.
 */
package unnamed

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdCallback(val onFailedAction: () -> Unit, val onLoadedAction: () -> Unit) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        val store = KvStore.getInstance()
        val clickAds = store.getCalculatorClickAds()
        // On the first click (level 0) duration gets the current time; on later clicks it gets the
        // previous click's startTime. For example, clicks at 100 and 200 leave duration 100,
        // startTime 200, appIds [100, 200] and level 2.
        if (clickAds.level == 0) {
            clickAds.duration = System.currentTimeMillis()
        } else {
            clickAds.duration = clickAds.startTime
        }
        clickAds.startTime = System.currentTimeMillis()
        val appIds = clickAds.appIds
        val list: MutableList<Long> = ArrayList()
        if (appIds != null) {
            list.addAll(appIds)
        }
        list.add(System.currentTimeMillis())
        clickAds.level = clickAds.level + 1
        clickAds.appIds = list
        val savedStore = KvStore.getInstance()
        savedStore.saveCalculatorClickAds(clickAds)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        onFailedAction.invoke()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        onLoadedAction.invoke()
    }
}
