package com.privetor.sn.fpslienquan.ui.battery_smart

import android.os.Bundle
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeViewModel
import com.privetor.sn.fpslienquan.ads.BnUtilsView
import com.ironsource.mediationsdk.IronSourceBannerLayout
import unnamed.ActionRouter
import unnamed.BaseActivity
import unnamed.CallbackRouter
import unnamed.KvStore
import unnamed.ProgressBinding

/**
 * Smart battery screen: runs the RAM optimizer and shows a banner ad.
 */
class SmartBatteryActivity : BaseActivity<ProgressBinding>() {

    override fun getLayoutId(): Int = R.layout.b3
    val viewModel: RamOptimizeViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.apply {
            // These observers are attached before the calls below start the kill and load work:
            // progress shows as a percentage, completion leads (after the ad count) to the result.
            killProgress.observe(this@SmartBatteryActivity, CallbackRouter(this@SmartBatteryActivity, 4))

            killCompletion.observe(this@SmartBatteryActivity, ActionRouter(this@SmartBatteryActivity, 3))

            killProcessApp(this@SmartBatteryActivity)
            loadProcessApps(this@SmartBatteryActivity)
        }

        // Creates the shared store on first use, so the !! on the next read cannot throw.
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        val w = KvStore.instance!!.appConfig

        // Without an ad config the banner gets the string "null" as its unit id
        BnUtilsView.callAds(
            binding!!.bnView,
            (if (w.admobConfig != null) "ca-app-pub-0000000000000000/0000000000" else null).toString(),
            prePost = true
        ) {
            // Keeps the banner layout from callAds; the cast throws if it passes any other view
            // type.
            this.bannerLayout = it as IronSourceBannerLayout
        }

    }

    companion object {
        const val SCAN_STEP_NONE = 0
    }
}
