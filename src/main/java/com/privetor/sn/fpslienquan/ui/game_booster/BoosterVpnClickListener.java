/*
 * Handles clicks on the network and VPN switches of the game-booster screen. Code 0 runs the
 * network action once the app may write system settings, and otherwise opens the permission screen
 * with request code 1101. Any other code first makes sure the user has approved the VPN, then
 * copies the VPN switch state into the settings item.
 */
package com.privetor.sn.fpslienquan.ui.game_booster;

import android.content.Intent;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import unnamed.SettingsBinding;
import unnamed.Item;

public final class BoosterVpnClickListener implements View.OnClickListener {
    public final GameBoosterConfigActivity activity;
    public final int action;

    public BoosterVpnClickListener(GameBoosterConfigActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                GameBoosterConfigActivity activity = this.activity;
                NetworkSwitchAction invoke = new NetworkSwitchAction(activity);
                // Before API 23 no runtime check is needed, so the action runs at once.
                if (Build.VERSION.SDK_INT < 23) {
                    invoke.invoke();
                } else if (Settings.System.canWrite(activity)) {
                    invoke.invoke();
                } else {
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivityForResult(intent, 1101);
                    return;
                }
                return;
            default:
                GameBoosterConfigActivity activity2 = this.activity;
                // A non-null intent means the user has not yet approved this app's VPN; null means
                // it is already prepared.
                Intent prepare = VpnService.prepare(activity2);
                if (prepare != null) {
                    // Returns without recording the switch state; the activity receives the
                    // consent result under request code 112.
                    activity2.startActivityForResult(prepare, 112);
                    return;
                }
                SettingsBinding k = (SettingsBinding) activity2.binding;
                CompoundButton vpnSwitch;
                // A missing binding or switch is treated as off.
                boolean isChecked = (k == null || (vpnSwitch = k.vpnSwitch) == null) ? false : vpnSwitch.isChecked();
                Item gameBooster = activity2.gameBooster;
                if (gameBooster != null) {
                    gameBooster.vpnEnabled = isChecked;
                    activity2.updateViews();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBooster");
                    throw null;
                }
        }
    }
}
