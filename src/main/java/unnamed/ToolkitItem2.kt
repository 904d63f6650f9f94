/*
 * Builds one toolkit card for BaseFeature from the number type2. The init block picks the card's
 * strings and a drawable resource, and bind opens the screen for that kind. Kinds 2 to 5 are
 * marked FeatureType.TOOLKITS, while kind 1 and every other value set a tag instead. The drawable
 * resource id is stored in count.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build

import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.feature.FeatureType
import com.privetor.sn.fpslienquan.ui.cpu_cool.CpuCoolActivity
import com.privetor.sn.fpslienquan.ui.info_phone.InfoBatteryActivity
import com.privetor.sn.fpslienquan.ui.lq.LienQuan60FpsActivity
import com.privetor.sn.fpslienquan.ui.lq.PermissionLienQuanActivity

class ToolkitItem2(
    context: Context,
    val type2: Int
) : BaseFeature(context) {
    init {
        // Any value outside 1 to 5, including 0 and negative numbers, takes the else branch.
        when (type2) {
            1 -> {
                title = context.getString(R.string.pf)
                subtitle = context.getString(R.string.pc)
                count = R.drawable.i7
                tag = context.getString(R.string.p9)
            }
            2 -> {
                title = context.getString(R.string.qt)
                subtitle = context.getString(R.string.qs)
                count = R.drawable.lm
                type = FeatureType.TOOLKITS
            }
            3 -> {
                title = context.getString(R.string.qg)
                subtitle = context.getString(R.string.qf)
                count = R.drawable.lp
                type = FeatureType.TOOLKITS
            }
            4 -> {
                title = context.getString(R.string.qr)
                subtitle = context.getString(R.string.qq)
                count = R.drawable.lt
                type = FeatureType.TOOLKITS
            }
            5 -> {
                title = context.getString(R.string.qx)
                subtitle = context.getString(R.string.qw)
                count = R.drawable.lw
                type = FeatureType.TOOLKITS
            }
            else -> {
                title = context.getString(R.string.ei)
                subtitle = context.getString(R.string.dy)
                count = R.drawable.i5
                tag = context.getString(R.string.dm)
            }
        }
    }

    override fun bind() {
        // Only kinds 2, 3 and 4 start an activity; kind 1, kind 5 and every other value make bind
        // do nothing.
        when (type2) {
            2 -> {
                // On Android 11 (API 30, VERSION_CODES.R) and later, kind 2 opens
                // PermissionLienQuanActivity; older versions open LienQuan60FpsActivity directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.startActivity(Intent(context, PermissionLienQuanActivity::class.java))
                } else {
                    context.startActivity(Intent(context, LienQuan60FpsActivity::class.java))
                }
            }
            3 -> {
                context.startActivity(Intent(context, CpuCoolActivity::class.java))
            }
            4 -> {
                context.startActivity(Intent(context, InfoBatteryActivity::class.java))
            }
            else -> {}
        }
    }
}
