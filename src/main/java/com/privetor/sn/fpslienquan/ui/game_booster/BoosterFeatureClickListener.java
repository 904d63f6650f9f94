/*
 * Handles clicks on game-booster setting switches, with the action code given at construction
 * choosing the behaviour. Code 0 copies the booster switch state into the activity's settings
 * item. Codes 1 and 2 run CPU and audio actions once the app may write system settings, and
 * otherwise open the permission screen with request code 1101. Any other code gates the boost
 * option behind a VIP check and then refreshes the views.
 */
package com.privetor.sn.fpslienquan.ui.game_booster;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.privetor.sn.fpslienquan.ui.iap.IAPActivity;

import kotlin.jvm.internal.Intrinsics;
import unnamed.SettingsBinding;
import unnamed.Item;
import unnamed.KvStore;

public final class BoosterFeatureClickListener implements View.OnClickListener {
    public final GameBoosterConfigActivity activity;
    /**
     * The action code is fixed per instance, so one class serves several switches.
     */
    public final int action;

    public BoosterFeatureClickListener(GameBoosterConfigActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                GameBoosterConfigActivity activity = this.activity;
                SettingsBinding k = (SettingsBinding) activity.binding;
                CompoundButton featureSwitch;
                // A missing binding or switch counts as unchecked.
                boolean isChecked = (k == null || (featureSwitch = k.boosterSwitch) == null) ? false : featureSwitch.isChecked();
                Item gameBooster = activity.gameBooster;
                if (gameBooster != null) {
                    // Case 0 only records the flag and, unlike the other cases, does not call
                    // updateViews.
                    gameBooster.wifiEnabled = isChecked;
                    return;
                } else {
                    // This throws, so the following throw null is never reached; a gameBooster
                    // that was never set ends the click with an exception.
                    Intrinsics.throwUninitializedPropertyAccessException("gameBooster");
                    throw null;
                }
            case 1:
                GameBoosterConfigActivity activity2 = this.activity;
                CpuSwitchAction invoke = new CpuSwitchAction(activity2);
                // Settings.System.canWrite exists only from API 23, so older devices run the
                // action directly.
                if (Build.VERSION.SDK_INT < 23) {
                    invoke.invoke();
                } else if (Settings.System.canWrite(activity2)) {
                    invoke.invoke();
                } else {
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse("package:" + activity2.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // After the user returns from the permission screen, this click does not run
                    // the action; the activity's result handling for 1101 decides what happens
                    // next.
                    activity2.startActivityForResult(intent, 1101);
                    return;
                }
                return;
            case 2:
                GameBoosterConfigActivity activity3 = this.activity;
                AudioSwitchAction invoke2 = new AudioSwitchAction(activity3);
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
            default:
                GameBoosterConfigActivity activity4 = this.activity;
                int i4 = GameBoosterConfigActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // Creates the shared store lazily on first use, then reuses the same instance.
                if (KvStore.instance == null) {
                    KvStore.instance = new KvStore(null);
                }
                KvStore rw = KvStore.instance;
                Intrinsics.checkNotNull(rw);
                // A non-VIP user's switch is forced off and the purchase screen is opened if
                // online.
                if (!rw.isVipSubscribed()) {
                    SettingsBinding k2 = (SettingsBinding) activity4.binding;
                    SwitchCompat iapSwitch = k2 == null ? null : k2.batterySwitch;
                    if (iapSwitch != null) {
                        iapSwitch.setChecked(false);
                    }
                    IAPActivity.startIfOnline(activity4);
                }
                Item gameBooster2 = activity4.gameBooster;
                if (gameBooster2 != null) {
                    SettingsBinding k3 = (SettingsBinding) activity4.binding;
                    CompoundButton iapButton;
                    // Reads the switch after the VIP check, so for a non-VIP user boostEnabled
                    // ends up false even though the user tapped to turn it on.
                    gameBooster2.boostEnabled = (k3 == null || (iapButton = k3.batterySwitch) == null) ? false : iapButton.isChecked();
                    activity4.updateViews();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBooster");
                    throw null;
                }
        }
    }
}
