package unnamed

import android.provider.Settings
import com.google.gson.Gson
import com.privetor.sn.fpslienquan.ui.smart_mode.SmartBatteryModeActivity

/**
 * Applies one battery profile (write-settings access is granted by now): manual brightness at
 * highLimit, screen timeout of lowLimit seconds. The profile is kept under "key_battery_mode" and
 * marked in the list.
 */
class ModeApplyAction(private val mode: BatteryModeSettings, private val activity: SmartBatteryModeActivity) :
    BaseActivity.OnCompleteListener2 {
    override fun onComplete() {
        val resolver = activity.contentResolver
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, mode.highLimit ?: 30)
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, (mode.lowLimit ?: 20) * 1000)
        KvStore.getInstance().mmkv.encode("key_battery_mode", Gson().toJson(mode, BatteryModeSettings::class.java))
        activity.showMode(mode)
    }
}
