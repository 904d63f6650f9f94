package com.privetor.sn.fpslienquan.ui.game_booster

/**
 * No slider follows the Wi-Fi flag, so the views are not refreshed.
 */
internal class CpuSwitchAction(
    val activity: GameBoosterConfigActivity
) : () -> Unit {
    override fun invoke(): Unit = activity.binding.run {
        activity.gameBooster.wifiState = this?.cpuSwitch?.isChecked ?: false
    }
}
