package unnamed

import android.content.Context
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.battery_mode.BatteryModeType

/** The three battery profiles: highLimit is the screen brightness (0-255), lowLimit the screen timeout in seconds. */
class ModeItem1(context: Context) : BatteryModeSettings() {
    init {
        title = context.getString(R.string.start_mode_max_title)
        description = context.getString(R.string.start_mode_max_desc)
        mode = BatteryModeType.MAXIMUM
        highLimit = 38
        lowLimit = 15
    }
}

class ModeItem2(context: Context) : BatteryModeSettings() {
    init {
        title = context.getString(R.string.start_mode_normal_title)
        description = context.getString(R.string.start_mode_normal_desc)
        mode = BatteryModeType.NORMAL
        highLimit = 128
        lowLimit = 30
    }
}

class ModeItem3(context: Context) : BatteryModeSettings() {
    init {
        title = context.getString(R.string.start_mode_sleep_title)
        description = context.getString(R.string.start_mode_sleep_desc)
        mode = BatteryModeType.SLEEP
        highLimit = 13
        lowLimit = 15
    }
}
