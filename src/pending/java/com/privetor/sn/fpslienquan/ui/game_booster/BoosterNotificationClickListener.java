package com.privetor.sn.fpslienquan.ui.game_booster;

import android.content.ComponentName;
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

import com.privetor.sn.fpslienquan.R;

import java.util.HashSet;
import java.util.Set;

import unnamed.DelayedRunnable;
import unnamed.GameBoosterConfigBinding;
import unnamed.Intrinsics;
import unnamed.Item;
import unnamed.NotificationListenerCache;

public final class BoosterNotificationClickListener implements View.OnClickListener {
    public final GameBoosterConfigActivity activity;
    public final int action;

    public BoosterNotificationClickListener(GameBoosterConfigActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 and the default are write-settings gated options. Action 1 is the notification
        // switch, which needs notification-listener access.
        switch (action) {
            case 0:
                GameBoosterConfigActivity activity = this.activity;
                int i = GameBoosterConfigActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                GameBoosterConfigActivity$setListener$3$1 invoke = new GameBoosterConfigActivity$setListener$3$1(activity);
                // canWrite is only available from API 23, so earlier versions apply the option
                // directly.
                if (Build.VERSION.SDK_INT < 23) {
                    invoke.invoke();
                } else if (Settings.System.canWrite(activity)) {
                    invoke.invoke();
                } else {
                    // The option is deferred until the user grants write access. The result
                    // returns under request code 1101.
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse(Intrinsics.stringPlus("package:", activity.getPackageName())));
                    intent.addFlags(268435456);
                    activity.startActivityForResult(intent, 1101);
                    return;
                }
                return;
            case 1:
                GameBoosterConfigActivity activity2 = this.activity;
                int i2 = GameBoosterConfigActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                String packageName = activity2.getPackageName();
                Object obj = NotificationListenerCache.lock;
                // The setting is a colon-separated list of flattened component names. It may be
                // null when no listener is enabled.
                String listenersSetting = Settings.Secure.getString(activity2.getContentResolver(),
                        "enabled_notification_listeners");
                Set<String> enabledListenerPackages;
                // Re-parse the package set only when the system setting changed
                synchronized (NotificationListenerCache.lock) {
                    // The same lock guards the cached string and the parsed set, so they always
                    // change together. A null setting keeps whatever set was parsed before.
                    if (listenersSetting != null && !listenersSetting.equals(NotificationListenerCache.enabledListenersSetting)) {
                        // The -1 limit keeps empty trailing parts. Those parts do not unflatten
                        // and are skipped by the null check.
                        String[] components = listenersSetting.split(":", -1);
                        HashSet<String> packages = new HashSet<>(components.length);
                        for (String component : components) {
                            ComponentName name = ComponentName.unflattenFromString(component);
                            if (name != null) {
                                // Only package names are kept. For example, "a.b/.S:c.d/c.d.T"
                                // gives {a.b, c.d}.
                                packages.add(name.getPackageName());
                            }
                        }
                        NotificationListenerCache.enabledListenerPackages = packages;
                        NotificationListenerCache.enabledListenersSetting = listenersSetting;
                    }
                    enabledListenerPackages = NotificationListenerCache.enabledListenerPackages;
                }
                // This throws if no set was ever parsed, for example when the first read found the
                // setting null.
                Intrinsics.checkNotNullExpressionValue(enabledListenerPackages, "getEnabledListenerPackages(context)");
                boolean contains = enabledListenerPackages.contains(packageName);
                // Without listener access the switch is turned back off and nothing is stored. The
                // delayed runnable then runs on the main thread 200 ms later.
                if (!contains) {
                    GameBoosterConfigBinding k = (GameBoosterConfigBinding) activity2.binding;
                    SwitchCompat switchView = k == null ? null : k.notificationSwitch;
                    if (switchView != null) {
                        switchView.setChecked(false);
                    }
                    Toast.makeText(activity2, R.string.o5, 0).show();
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(activity2, 7), 200L);
                    return;
                }
                GameBoosterConfigBinding k2 = (GameBoosterConfigBinding) activity2.binding;
                CompoundButton notificationSwitch;
                // A missing binding or switch counts as off.
                boolean isChecked = (k2 == null || (notificationSwitch = k2.notificationSwitch) == null) ? false : notificationSwitch.isChecked();
                Item gameBooster = activity2.gameBooster;
                if (gameBooster != null) {
                    gameBooster.notificationEnabled = isChecked;
                    activity2.updateViews();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBooster");
                    throw null;
                }
            default:
                GameBoosterConfigActivity activity3 = this.activity;
                int i3 = GameBoosterConfigActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                GameBoosterConfigActivity$setListener$9$1 invoke2 = new GameBoosterConfigActivity$setListener$9$1(activity3);
                // canWrite is only available from API 23, so earlier versions apply the option at
                // once.
                if (Build.VERSION.SDK_INT < 23) {
                    invoke2.invoke();
                } else if (Settings.System.canWrite(activity3)) {
                    invoke2.invoke();
                } else {
                    // Without write access the user is sent to the grant screen, and the result
                    // returns under request code 1101.
                    Intent intent2 = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent2.setData(Uri.parse(Intrinsics.stringPlus("package:", activity3.getPackageName())));
                    intent2.addFlags(268435456);
                    activity3.startActivityForResult(intent2, 1101);
                    return;
                }
                return;
        }
    }
}
