/*
 * Hosts the boost-clean flow in the frm_boost container. It opens on the init fragment, observes
 * the view model's install, system and APK cache results, and then starts those three scans along
 * with startTimeScan. A value in junkState swaps in the clean-now fragment.
 * showCacheViewAndStopTimer is the other route forward: it shows the cache list and cancels the
 * repository's scheduled update runnable.
 */
package com.privetor.sn.fpslienquan.ui.boost_clean

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import unnamed.ActionRouter
import unnamed.BaseCleanActivity

/**
 * Boost clean screen: hosts the boost-clean fragments and starts the cache scan.
 */
class BoostCleanActivity : BaseCleanActivity() {

    override fun getLayoutId(): Int = R.layout.a8

    var scanStep: Int = SCAN_STEP_NONE
    val viewModel: BoostCleanViewModel by viewModels()
    private val installedApps = listOf<Any>()
    
    companion object {
        const val SCAN_STEP_NONE = 0
        
        // @JvmStatic lets Java callers write BoostCleanActivity.start(context) without going
        // through Companion.
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, BoostCleanActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        setContainer(R.id.frm_boost)
        val initFragment = BoostCleanInitFragment()
        initFragment.arguments = Bundle()
        replaceFragment(initFragment)

        viewModel.apply {
            // Each finished scan moves scanStep on; the third shows the junk list.
            installLiveData.observe(this@BoostCleanActivity, ActionRouter(this@BoostCleanActivity, 4))
            systemLiveData.observe(this@BoostCleanActivity, ActionRouter(this@BoostCleanActivity, 4))

            apkLiveData.observe(this@BoostCleanActivity, ActionRouter(this@BoostCleanActivity, 4))

            // The junk chosen on the list is cleaned on the next screen.
            junkState.observe(this@BoostCleanActivity) {
                replaceFragment(BoostCleanNowFragment().apply { arguments = Bundle() })
            }

            getCacheAppInstall(this@BoostCleanActivity)
            getCacheSystem(this@BoostCleanActivity)
            startTimeScan()
            getCacheFileApk(this@BoostCleanActivity)

        }

    }

    /**
     * Acts only when scanStep is exactly 3. For any other value, such as 0, 2 or 4, the call
     * neither swaps the fragment nor stops the timer.
     */
    fun showCacheViewAndStopTimer() {
        if (scanStep == 3) {
            val fragment = BoostCleanViewCacheFragment()
            fragment.arguments = Bundle()
            replaceFragment(fragment)

            // Stop the scan timer
            val scanner = viewModel.repository
            scanner.updateRunnable?.let { runnable ->
                scanner.handler?.removeCallbacks(runnable)
            }
            // Nulling the field after removing it means a second call finds nothing to remove. The
            // ?. calls also make the stop a no-op when there is no runnable or no handler.
            scanner.updateRunnable = null
        }
    }

}
