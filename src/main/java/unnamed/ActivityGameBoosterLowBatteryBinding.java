package unnamed;

import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.slider.Slider;
import com.privetor.sn.fpslienquan.ui.widgets.ToolbarCustom;

import com.privetor.sn.fpslienquan.R;

/** Binding of activity_game_booster_low_battery (what a boost session does on low battery). */
public class ActivityGameBoosterLowBatteryBinding extends PlainBinding {
    public final ToolbarCustom toolbar;
    public final SwitchCompat lowBatterySwitch;
    public final Slider batterySlider;
    public final Slider brightnessSlider;
    public final Slider volumeSlider;
    public final Slider timeoutSlider;
    public final SwitchCompat bluetoothSwitch;
    public final SwitchCompat soundSwitch;
    public final SwitchCompat hapticSwitch;

    public ActivityGameBoosterLowBatteryBinding(Object component, View root) {
        super(component, root);
        toolbar = find(root, R.id.toolbar);
        lowBatterySwitch = find(root, R.id.sw_low_battery);
        batterySlider = find(root, R.id.sd_battery_level);
        brightnessSlider = find(root, R.id.sd_low_brightness);
        volumeSlider = find(root, R.id.sd_low_volume);
        timeoutSlider = find(root, R.id.sd_screen_timeout);
        bluetoothSwitch = find(root, R.id.sw_bluetooth);
        soundSwitch = find(root, R.id.sw_sound_effects);
        hapticSwitch = find(root, R.id.sw_haptic);
    }
}
