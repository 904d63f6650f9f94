package unnamed

import android.content.Context
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.battery_mode.BatteryModeType

/** The three battery profiles: highLimit is the screen brightness (0-255), lowLimit the screen timeout in seconds. */
abstract class ModeItem(
    context: Context, titleId: Int, descriptionId: Int, mode: BatteryModeType, brightness: Int, timeoutSeconds: Int
) : BatteryModeSettings() {
    init {
        title = context.getString(titleId)
        description = context.getString(descriptionId)
        this.mode = mode
        highLimit = brightness
        lowLimit = timeoutSeconds
    }
}

class ModeItem1(context: Context) : ModeItem(
    context, R.string.start_mode_max_title, R.string.start_mode_max_desc, BatteryModeType.MAXIMUM, 38, 15
)

class ModeItem2(context: Context) : ModeItem(
    context, R.string.start_mode_normal_title, R.string.start_mode_normal_desc, BatteryModeType.NORMAL, 128, 30
)

class ModeItem3(context: Context) : ModeItem(
    context, R.string.start_mode_sleep_title, R.string.start_mode_sleep_desc, BatteryModeType.SLEEP, 13, 15
)
