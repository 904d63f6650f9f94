/*
 * Listens to sliders on two game-booster screens, with mode choosing the target activity and the
 * field to update. Mode 0 stores the slider value as the brightness value on the config screen.
 * Other modes apply a low-battery brightness action, opening the write-settings permission screen
 * at most once until the window regains focus, and store the value as brightness.
 */
package com.privetor.sn.fpslienquan.ui.game_booster;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.ViewTreeObserver;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BaseActivity;
import unnamed.Item;

public final class GameBoosterSliderListener implements Slider.OnChangeListener {
    public final int mode;
    /**
     * Its actual type must match the mode; in mode 0, for example, any activity other than
     * GameBoosterConfigActivity raises ClassCastException.
     */
    public final Object target;
    /**
     * Set while the permission screen is open, so repeated slider events do not launch it again.
     */
    private boolean grantScreenOpen;

    public GameBoosterSliderListener(BaseActivity activity, int i) {
        this.mode = i;
        this.target = activity;
    }

    @Override
    public final void onValueChange(Slider obj, float f, boolean z) {
        switch (this.mode) {
            case 0:
                GameBoosterConfigActivity activity = (GameBoosterConfigActivity) this.target;
                Item gameBooster = activity.gameBooster;
                if (gameBooster == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBooster");
                    throw null;
                }
                // The cast truncates toward zero, so 37.8 is stored as 37.
                gameBooster.brightnessValue = (int) f;
                return;
            default:
                GameBoosterLowBatteryActivity activity2 = (GameBoosterLowBatteryActivity) this.target;
                LowBatteryBrightnessAction invoke = new LowBatteryBrightnessAction(activity2, f);
                if (Build.VERSION.SDK_INT < 23) {
                    invoke.invoke();
                } else if (Settings.System.canWrite(activity2)) {
                    invoke.invoke();
                } else if (!this.grantScreenOpen) {
                    this.grantScreenOpen = true;
                    final Slider focusView = obj;
                    focusView.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
                        @Override
                        public void onWindowFocusChanged(boolean hasFocus) {
                            if (hasFocus) {
                                // Focus returns when the user comes back from settings; clearing
                                // the flag lets a later change ask again, and the listener removes
                                // itself so it runs only once.
                                grantScreenOpen = false;
                                focusView.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                            }
                        }
                    });
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse("package:" + activity2.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity2.startActivityForResult(intent, 1101);
                }
                // The value is stored even when permission is missing and the action did not run.
                Item gameBooster2 = activity2.gameBooster;
                if (gameBooster2 != null) {
                    gameBooster2.brightness = (int) f;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBooster");
                    throw null;
                }
        }
    }
}
