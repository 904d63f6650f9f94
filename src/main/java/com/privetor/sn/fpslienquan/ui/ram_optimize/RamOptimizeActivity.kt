/*
 * Hosts the RAM optimization flow. On setup it reads the onboarding flag from the launch intent
 * and places RamOptimizeInitFragment in the container. It then observes the shared view model's
 * process list and requests a banner ad for the ad view, using the app config held by KvStore.
 */
package com.privetor.sn.fpslienquan.ui.ram_optimize

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.privetor.sn.fpslienquan.R

import com.privetor.sn.fpslienquan.ads.BnUtilsView
import unnamed.ActivityRamOptimizerBinding
import unnamed.BaseActivity
import unnamed.KvStore
import unnamed.ProcessObserver

class RamOptimizeActivity : BaseActivity<ActivityRamOptimizerBinding>() {

    companion object

    // Activity-scoped ViewModel — shared with fragments via activityViewModels()
    private val viewModel: RamOptimizeViewModel by viewModels()

    /**
     * Taken from the launching intent's KEY_START_ONBOARD extra in initView, and false when that
     * extra is absent.
     */
    var startOnboard = false

    override fun getLayoutId(): Int = R.layout.b1

    override fun initView(savedInstanceState: Bundle?) {
        startOnboard = intent.getBooleanExtra("KEY_START_ONBOARD", false)
        setContainer(R.id.frm_boost)
        val fragment: Fragment = RamOptimizeInitFragment()
        fragment.arguments = Bundle()
        replaceFragment(fragment, false)

        // Theo dõi danh sách tiến trình
        viewModel.processes.observe(this, ProcessObserver)

        // KvStore is created on first use, so the appConfig read below never goes through a null
        // instance.
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        val config = KvStore.instance!!.appConfig
        BnUtilsView.callAds(
            binding!!.adView,
            (if (config.admobConfig != null) "ca-app-pub-0000000000000000/0000000000" else null).toString(),
            true
        ) { loadedLayout -> bannerLayout = loadedLayout }
    }

}
