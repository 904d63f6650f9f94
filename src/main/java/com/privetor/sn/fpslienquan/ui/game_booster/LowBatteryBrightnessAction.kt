package com.privetor.sn.fpslienquan.ui.game_booster

import android.provider.Settings

/**
 * Shows the low-battery brightness at once while its slider moves (SCREEN_BRIGHTNESS, 0 to 255).
 */
internal class LowBatteryBrightnessAction(
    val activity: GameBoosterLowBatteryActivity,
    val value: Float
) : () -> Unit {
    override fun invoke() {
        Settings.System.putInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, value.toInt())
    }
}
