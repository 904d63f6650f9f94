package unnamed

import com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor.ForceStopCleanActivity
import com.privetor.sn.fpslienquan.ui.home.fragments.HomeFragment
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardThreeActivity

/**
 * 2: the force-stop screen takes its overlay down after the pass.
 * 4: the dashboard measures the phone again now and every 5 s while the fragment is added.
 * 5: onboarding checks usage access again after the settings screen returns.
 */
class RefreshTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as ForceStopCleanActivity).removeBoostView()
            4 -> {
                val fragment = target as HomeFragment
                if (!fragment.isAdded) return
                fragment.viewModel.getPercentDevice(fragment.requireContext())
                fragment.handler?.postDelayed(this, 5000)
            }
            5 -> (target as OnboardThreeActivity).checkUsageAccess()
        }
    }
}
