package com.privetor.sn.fpslienquan.ui.battery_smart

import android.os.Bundle
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeViewModel
import com.ironsource.mediationsdk.IronSourceBannerLayout
import unnamed.BannerBinding
import unnamed.BaseViewBindingActivity
import unnamed.UIManager

/**
 * Smart battery screen: runs the RAM optimizer and shows a banner ad.
 */
class SmartBatteryActivity : BaseViewBindingActivity<BannerBinding>() {

    override val layoutId: Int
        get() = R.layout.b3
    val viewModel: RamOptimizeViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.apply {
            // These observers are attached before the calls below start the kill and load work.
            killProgress.observe(this@SmartBatteryActivity) {
            }

            killCompletion.observe(this@SmartBatteryActivity) {
            }

            killProcessApp(this@SmartBatteryActivity)
            loadProcessApps(this@SmartBatteryActivity)
        }

        // Creates the shared UIManager on first use, so the !! on the next read cannot throw.
        if (UIManager.instance == null) {
            UIManager.instance = UIManager()
        }
        val w = UIManager.instance!!.appConfig

        // Without an ad config the banner gets the string "null" as its unit id
        binding?.bannerView?.callAds(
            (if (w.adConfig != null) "ca-app-pub-0000000000000000/0000000000" else null).toString(),
            collapsible = true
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
