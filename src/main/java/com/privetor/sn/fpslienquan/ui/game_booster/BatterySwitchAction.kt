package com.privetor.sn.fpslienquan.ui.game_booster

/**
 * The RAM-boost switch is for subscribers only; BoosterFeatureClickListener unchecks it and opens
 * the purchase screen for everyone else.
 */
internal class BatterySwitchAction(
    val activity: GameBoosterConfigActivity
) : () -> Unit {
    override fun invoke() = BoosterFeatureClickListener(activity, 3).onClick(activity.binding?.batterySwitch)
}
