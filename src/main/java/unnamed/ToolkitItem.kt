/*
 * Describes one toolkit feature entry; init picks its text, icon and type by index, and bind opens
 * the screen for that index. The two switches use different index sets: init covers 1 to 4 plus a
 * default, while bind covers 0 to 3 plus a default. So index 0 gets the default text and opens
 * DisturbActivity, and index 4 opens SmartBatteryModeActivity.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.feature.FeatureType
import com.privetor.sn.fpslienquan.ui.auto_scan.AutoScanActivity
import com.privetor.sn.fpslienquan.ui.disturb.DisturbActivity
import com.privetor.sn.fpslienquan.ui.iap.IAPActivity
import com.privetor.sn.fpslienquan.ui.info_phone.InfoBatteryActivity
import com.privetor.sn.fpslienquan.ui.smart_mode.SmartBatteryModeActivity

class ToolkitItem(context: Context, type: Int) : BaseFeature(context) {
    val index = type

    init {
        val toolkitsType = FeatureType.TOOLKITS
        when (index) {
            1 -> {
                this.tag = context.getString(R.string.c2)
                this.title = context.getString(R.string.q4)
                this.subtitle = context.getString(R.string.q1)
                // count receives a drawable resource id; branch 1 and the default set tag and
                // leave type as BaseFeature sets it.
                this.count = R.drawable.i4
            }

            2 -> {
                this.title = context.getString(R.string.qe)
                this.subtitle = context.getString(R.string.qd)
                this.count = R.drawable.lo
                this.type = FeatureType.REMOVE_ADS
            }

            3 -> {
                this.title = context.getString(R.string.qo)
                this.subtitle = context.getString(R.string.qn)
                this.count = R.drawable.ls
                this.type = toolkitsType
            }

            4 -> {
                this.title = context.getString(R.string.qv)
                this.subtitle = context.getString(R.string.qu)
                this.count = R.drawable.lv
                this.type = toolkitsType
            }

            else -> {
                this.tag = context.getString(R.string.l3)
                this.title = context.getString(R.string.ls)
                this.subtitle = context.getString(R.string.lr)
                this.count = R.drawable.l8
            }
        }
    }

    override fun bind() {
        when (index) {
            0 -> {
                context.startActivity(Intent(context, DisturbActivity::class.java))
            }

            1 -> {
            }

            2 -> {
                if (Settings2.instance == null) {
                    Settings2.instance = Settings2(null)
                }
                val settings = Settings2.instance!!
                // Index 2 is the REMOVE_ADS entry: non-VIP users go to IAPActivity.startIfOnline,
                // VIP users straight to AutoScanActivity.
                if (!settings.isVipSubscribed()) {
                    IAPActivity.startIfOnline(context)
                } else {
                    context.startActivity(Intent(context, AutoScanActivity::class.java))
                }
            }

            3 -> {
                context.startActivity(Intent(context, InfoBatteryActivity::class.java))
            }

            else -> {
                context.startActivity(Intent(context, SmartBatteryModeActivity::class.java))
            }
        }
    }
}
