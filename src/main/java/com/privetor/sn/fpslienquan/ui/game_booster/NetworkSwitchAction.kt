/*
 * Copies the network switch state into ringerMuteEnabled, then calls updateViews so the music
 * slider shows or hides.
 */
package com.privetor.sn.fpslienquan.ui.game_booster

internal class NetworkSwitchAction(
    val activity: GameBoosterConfigActivity
) : () -> Unit {
    override fun invoke(): Unit = activity.binding.run {
        activity.gameBooster.ringerMuteEnabled = this?.networkSwitch?.isChecked ?: false
        activity.updateViews()
    }
}
