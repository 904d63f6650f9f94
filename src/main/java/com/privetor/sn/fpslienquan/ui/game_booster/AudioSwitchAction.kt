/*
 * Copies the audio switch state into ringerVolumeEnabled, then calls updateViews so the brightness
 * slider shows or hides.
 */
package com.privetor.sn.fpslienquan.ui.game_booster

internal class AudioSwitchAction(
    val activity: GameBoosterConfigActivity
) : () -> Unit {
    override fun invoke(): Unit = activity.binding.run {
        activity.gameBooster.ringerVolumeEnabled = this?.audioSwitch?.isChecked ?: false
        activity.updateViews()
    }
}
