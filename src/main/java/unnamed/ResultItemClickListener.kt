package unnamed

import android.content.Intent
import com.privetor.sn.fpslienquan.ui.battery_smart.SmartBatteryActivity
import com.privetor.sn.fpslienquan.ui.cpu_cool.CpuCoolActivity
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeActivity
import com.privetor.sn.fpslienquan.ui.result.ResultActivity

/**
 * A suggestion on the result screen, after the ad count: the CPU cooler, RAM optimizer and smart
 * battery cards open their screen here; any other card runs its own action (CallbackTask 0). The
 * result screen then closes.
 */
class ResultItemClickListener(private val activity: ResultActivity) : MessageListener<BaseFeature>() {
    override fun onItemClick(model: BaseFeature) {
        val screen = when {
            model is ToolkitItem2 && model.type2 == 0 -> CpuCoolActivity::class.java
            model is ToolkitItem2 && model.type2 == 1 -> RamOptimizeActivity::class.java
            model is ToolkitItem && model.index == 1 -> SmartBatteryActivity::class.java
            else -> null
        }
        if (screen == null) {
            activity.countClickAndShowAd(CallbackTask(model, activity, 0))
            return
        }
        activity.countClickAndShowAd {
            activity.startActivity(Intent(activity, screen))
            activity.finish()
        }
    }
}
