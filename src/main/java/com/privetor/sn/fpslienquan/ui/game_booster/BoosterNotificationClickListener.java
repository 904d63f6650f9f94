/*
 * Handles clicks on more game-booster switches, with the action code choosing the behaviour. Codes
 * 0 and the default run the memory and low-battery actions, but only if the app may write system
 * settings; otherwise they open the permission screen with request code 1101. Code 1 turns on the
 * notification-based option only when this app is an enabled notification listener. If it is not,
 * the switch is turned back off and the user is sent to grant listener access.
 */
package com.privetor.sn.fpslienquan.ui.game_booster;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import com.privetor.sn.fpslienquan.R;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import unnamed.SettingsBinding;
import unnamed.Item;

public final class BoosterNotificationClickListener implements View.OnClickListener {
    public final GameBoosterConfigActivity activity;
    public final int action;

    public BoosterNotificationClickListener(GameBoosterConfigActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                GameBoosterConfigActivity activity = this.activity;
                MemorySwitchAction invoke = new MemorySwitchAction(activity);
                // canWrite appears only at API 23, so earlier versions skip the permission check.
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
            case 1:
                GameBoosterConfigActivity activity2 = this.activity;
                String packageName = activity2.getPackageName();
                // Returns the package names that currently hold notification listener access;
                // checking for this app's own name tells whether access has been granted.
                Set<String> enabledListenerPackages = NotificationManagerCompat.getEnabledListenerPackages(activity2);
                Intrinsics.checkNotNullExpressionValue(enabledListenerPackages, "getEnabledListenerPackages(context)");
                boolean contains = enabledListenerPackages.contains(packageName);
                if (!contains) {
                    SettingsBinding k = (SettingsBinding) activity2.binding;
                    SwitchCompat switchView = k == null ? null : k.screenSwitch;
                    if (switchView != null) {
                        // Undoes the user's toggle, because the option cannot work without
                        // listener access.
                        switchView.setChecked(false);
                    }
                    Toast.makeText(activity2, R.string.o5, 0).show();
                    // The 200 ms delay lets the toast appear before the settings screen opens; the
                    // activity handles the return under request code 103.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> activity2.startActivityForResult(
                            new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 103), 200L);
                    return;
                }
                SettingsBinding k2 = (SettingsBinding) activity2.binding;
                CompoundButton notificationSwitch;
                boolean isChecked = (k2 == null || (notificationSwitch = k2.screenSwitch) == null) ? false : notificationSwitch.isChecked();
                Item gameBooster = activity2.gameBooster;
                if (gameBooster != null) {
                    // The switch is read only after access is confirmed, so dataSaverEnabled is
                    // stored only when the app holds listener access.
                    gameBooster.dataSaverEnabled = isChecked;
                    activity2.updateViews();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBooster");
                    throw null;
                }
            default:
                GameBoosterConfigActivity activity3 = this.activity;
                LowBatteryAction invoke2 = new LowBatteryAction(activity3);
                if (Build.VERSION.SDK_INT < 23) {
                    invoke2.invoke();
                } else if (Settings.System.canWrite(activity3)) {
                    invoke2.invoke();
                } else {
                    Intent intent2 = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent2.setData(Uri.parse("package:" + activity3.getPackageName()));
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity3.startActivityForResult(intent2, 1101);
                    return;
                }
                return;
        }
    }
}
