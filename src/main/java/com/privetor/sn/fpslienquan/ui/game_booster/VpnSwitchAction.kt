package com.privetor.sn.fpslienquan.ui.game_booster

/**
 * Without VPN consent the consent screen opens first (request 112); otherwise the switch state is
 * stored at once.
 */
internal class VpnSwitchAction(
    val activity: GameBoosterConfigActivity
) : () -> Unit {
    override fun invoke() = BoosterVpnClickListener(activity, 1).onClick(activity.binding?.vpnSwitch)
}
