package unnamed;

import android.view.View;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.slider.Slider;
import com.privetor.sn.fpslienquan.ui.widgets.ToolbarCustom;

import androidx.databinding.ViewDataBinding;

/** Views of activity_game_booster_config: one switch per booster feature, the level sliders and their texts. */
public abstract class AbstractSettingsBinding extends ViewDataBinding {
    public final ConstraintLayout screenGroup;
    public final AppCompatImageView ivAutoClean;
    public final AppCompatImageView ivBlockNotify;
    public final AppCompatImageView ivBrightness;
    public final AppCompatImageView ivDisableInternet;
    public final AppCompatImageView ivEnableConfig;
    public final AppCompatImageView ivMedia;
    public final AppCompatImageView ivRingtone;
    public final AppCompatImageView ivSmallBattery;
    public final AppCompatImageView ivWifi;
    public final Slider cpuSlider;
    public final Slider brightnessSlider;
    public final Slider musicSlider;
    public final SwitchCompat batterySwitch;
    public final SwitchCompat vpnSwitch;
    public final SwitchCompat memorySwitch;
    public final SwitchCompat screenSwitch;
    public final SwitchCompat boosterSwitch;
    public final SwitchCompat cpuSwitch;
    public final SwitchCompat audioSwitch;
    public final SwitchCompat networkSwitch;
    public final AppCompatImageView ivSmallBatteryArrow;
    public final ToolbarCustom toolbar;
    public final TextView cpuLevelTextView;
    public final TextView musicLevelTextView;
    public final TextView brightnessLevelTextView;

    public AbstractSettingsBinding(Object component, View root, int localFieldCount,
            ConstraintLayout screenGroup,
            AppCompatImageView ivAutoClean,
            AppCompatImageView ivBlockNotify,
            AppCompatImageView ivBrightness,
            AppCompatImageView ivDisableInternet,
            AppCompatImageView ivEnableConfig,
            AppCompatImageView ivMedia,
            AppCompatImageView ivRingtone,
            AppCompatImageView ivSmallBattery,
            AppCompatImageView ivWifi,
            Slider cpuSlider,
            Slider brightnessSlider,
            Slider musicSlider,
            SwitchCompat batterySwitch,
            SwitchCompat vpnSwitch,
            SwitchCompat memorySwitch,
            SwitchCompat screenSwitch,
            SwitchCompat boosterSwitch,
            SwitchCompat cpuSwitch,
            SwitchCompat audioSwitch,
            SwitchCompat networkSwitch,
            AppCompatImageView ivSmallBatteryArrow,
            ToolbarCustom toolbar,
            TextView cpuLevelTextView,
            TextView musicLevelTextView,
            TextView brightnessLevelTextView) {
        super(component, root, localFieldCount);
        this.screenGroup = screenGroup;
        this.ivAutoClean = ivAutoClean;
        this.ivBlockNotify = ivBlockNotify;
        this.ivBrightness = ivBrightness;
        this.ivDisableInternet = ivDisableInternet;
        this.ivEnableConfig = ivEnableConfig;
        this.ivMedia = ivMedia;
        this.ivRingtone = ivRingtone;
        this.ivSmallBattery = ivSmallBattery;
        this.ivWifi = ivWifi;
        this.cpuSlider = cpuSlider;
        this.brightnessSlider = brightnessSlider;
        this.musicSlider = musicSlider;
        this.batterySwitch = batterySwitch;
        this.vpnSwitch = vpnSwitch;
        this.memorySwitch = memorySwitch;
        this.screenSwitch = screenSwitch;
        this.boosterSwitch = boosterSwitch;
        this.cpuSwitch = cpuSwitch;
        this.audioSwitch = audioSwitch;
        this.networkSwitch = networkSwitch;
        this.ivSmallBatteryArrow = ivSmallBatteryArrow;
        this.toolbar = toolbar;
        this.cpuLevelTextView = cpuLevelTextView;
        this.musicLevelTextView = musicLevelTextView;
        this.brightnessLevelTextView = brightnessLevelTextView;
    }
}
