/*
 * Copies the memory switch state into brightnessEnabled, then calls updateViews so the CPU slider
 * shows or hides.
 */
package com.privetor.sn.fpslienquan.ui.game_booster

internal class MemorySwitchAction(
    val activity: GameBoosterConfigActivity
) : () -> Unit {
    override fun invoke(): Unit = activity.binding.run {
        activity.gameBooster.brightnessEnabled = this?.memorySwitch?.isChecked ?: false
        activity.updateViews()
    }
}
