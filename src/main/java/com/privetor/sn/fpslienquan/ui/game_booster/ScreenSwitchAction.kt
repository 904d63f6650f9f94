package com.privetor.sn.fpslienquan.ui.game_booster

/**
 * The block-notifications switch: it needs notification-listener access, which
 * BoosterNotificationClickListener checks before the flag is stored.
 */
internal class ScreenSwitchAction(
    val activity: GameBoosterConfigActivity
) : () -> Unit {
    override fun invoke() = BoosterNotificationClickListener(activity, 1).onClick(activity.binding?.screenSwitch)
}
