/*
 * Edits the automatic actions stored for one package. It reads the package name from the launching
 * intent and closes at once when that name is missing. It configures four sliders and three toggle
 * rows, with the media slider's upper bound set to the device's maximum music volume. The stored
 * action for the package is loaded on the IO scheduler and passed, on the main thread, to an
 * observer that holds the presenter. Pressing back inserts actionItem through the database DAO in
 * the same thread pattern and hands the outcome to a save observer.
 */
package com.privetor.sn.fpslienquan.features.game_booster.options_boost;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.database.AppDataBase;
import com.privetor.sn.fpslienquan.view.ViewToolbar;
import com.google.android.material.slider.Slider;

import io.reactivex.internal.operators.single.SingleCreate;

import unnamed.ActionEntity;
import unnamed.ActionLoadObserver;
import unnamed.ActionSaveObserver;
import unnamed.AppSchedulers;
import unnamed.AutoActionPresenter;
import unnamed.AutoActionPresenterImpl;
import unnamed.AutoActionView;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.BatteryLabelFormatter;
import unnamed.BatterySliderListener;
import unnamed.BluetoothClickListener;
import unnamed.BrightnessLabelFormatter;
import unnamed.BrightnessSliderListener;
import unnamed.MediaLabelFormatter;
import unnamed.MediaSliderListener;
import unnamed.OptionsAutoActionBinding;
import unnamed.ScreenOffLabelFormatter;
import unnamed.ScreenOffSliderListener;
import unnamed.SettingsSource;
import unnamed.SoundClickListener;
import unnamed.UiSchedulers;
import unnamed.VibrateClickListener;

public class OptionsAutoActionActivity extends BaseActivity<OptionsAutoActionBinding> implements AutoActionView {

    /**
     * Set from the intent extra. It must be non-empty, or the screen finishes before any other
     * setup.
     */
    public String packageName;
    public AudioManager audioManager;
    public AutoActionPresenter presenter;
    /**
     * The record that onBackPressed inserts. It is not assigned in this file.
     */
    public ActionEntity actionItem;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getContainerId() {
        // Returns zero, which is never a valid Android resource id, so this screen declares no
        // fragment container.
        return DEFAULT_VALUE;
    }

    @Override
    public void viewCreated(Bundle savedInstanceState) {
        packageName = getIntent().getStringExtra("k_extra_pakagename");
        // Both a null and an empty extra finish the activity. The early return skips all setup,
        // which leaves audioManager and presenter null.
        if (TextUtils.isEmpty(packageName)) {
            finish();
            return;
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        binding.brightnessSlider.setLabelFormatter(ScreenOffLabelFormatter.INSTANCE);
        binding.batterySlider.setLabelFormatter(BatteryLabelFormatter.INSTANCE);
        binding.screenOffSlider.setLabelFormatter(MediaLabelFormatter.INSTANCE);
        // This is the maximum index for the music stream. For example, a device that reports 15
        // gets a slider that tops out at 15.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        binding.mediaSlider.setValueTo(maxVolume);
        // The formatter receives the same maximum the slider was given, so its labels can be
        // scaled against it.
        binding.mediaSlider.setLabelFormatter(new BrightnessLabelFormatter(maxVolume));
        presenter = new AutoActionPresenterImpl(this);
        // The load observer needs the concrete presenter type, so the interface field is cast
        // here.
        AutoActionPresenterImpl presenterImpl = (AutoActionPresenterImpl) presenter;
        // Loads the stored action for this package off the main thread.
        new SingleCreate<>(new SettingsSource(this, packageName))
                .subscribeOn(AppSchedulers.IO)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new ActionLoadObserver(presenterImpl));
        // Change listeners are added only after the load is subscribed. Each listener holds this
        // activity.
        binding.batterySlider.addOnChangeListener(new BatterySliderListener(this));
        binding.screenOffSlider.addOnChangeListener(new ScreenOffSliderListener(this));
        binding.brightnessSlider.addOnChangeListener(new BrightnessSliderListener(this));
        binding.mediaSlider.addOnChangeListener(new MediaSliderListener(this));
        binding.llTouchSound.setOnClickListener(new SoundClickListener(this));
        binding.llTouchVibrate.setOnClickListener(new VibrateClickListener(this));
        binding.llTurnOffBluetooth.setOnClickListener(new BluetoothClickListener(this));
        // The enable icon gets the back listener.
        binding.ivEnable.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public OptionsAutoActionBinding inflateBinding() {
        // The view is inflated with no parent and not attached. Its root is later cast to
        // ConstraintLayout, so any other root type fails with ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_options_auto_action, null, false);
        // Each required view is checked in turn; the id of the first missing one is reported.
        int id = R.id.iv_enable;
        AppCompatImageView ivEnable = (AppCompatImageView) view.findViewById(R.id.iv_enable);
        if (ivEnable != null) {
            id = R.id.iv_touch_sound;
            AppCompatImageView ivTouchSound = (AppCompatImageView) view.findViewById(R.id.iv_touch_sound);
            if (ivTouchSound != null) {
                id = R.id.iv_touch_vibrate;
                AppCompatImageView ivTouchVibrate = (AppCompatImageView) view.findViewById(R.id.iv_touch_vibrate);
                if (ivTouchVibrate != null) {
                    id = R.id.iv_turn_off_bluetooth;
                    AppCompatImageView ivTurnOffBluetooth = (AppCompatImageView) view.findViewById(R.id.iv_turn_off_bluetooth);
                    if (ivTurnOffBluetooth != null) {
                        id = R.id.ll_touch_sound;
                        LinearLayoutCompat llTouchSound = (LinearLayoutCompat) view.findViewById(R.id.ll_touch_sound);
                        if (llTouchSound != null) {
                            id = R.id.ll_touch_vibrate;
                            LinearLayoutCompat llTouchVibrate = (LinearLayoutCompat) view.findViewById(R.id.ll_touch_vibrate);
                            if (llTouchVibrate != null) {
                                id = R.id.ll_turn_off_bluetooth;
                                LinearLayoutCompat llTurnOffBluetooth = (LinearLayoutCompat) view.findViewById(R.id.ll_turn_off_bluetooth);
                                if (llTurnOffBluetooth != null) {
                                    id = R.id.sl_battery;
                                    Slider batterySlider = (Slider) view.findViewById(R.id.sl_battery);
                                    if (batterySlider != null) {
                                        id = R.id.sl_brightness;
                                        Slider brightnessSlider = (Slider) view.findViewById(R.id.sl_brightness);
                                        if (brightnessSlider != null) {
                                            id = R.id.sl_media;
                                            Slider mediaSlider = (Slider) view.findViewById(R.id.sl_media);
                                            if (mediaSlider != null) {
                                                id = R.id.sl_screen_of;
                                                Slider screenOffSlider = (Slider) view.findViewById(R.id.sl_screen_of);
                                                if (screenOffSlider != null) {
                                                    id = R.id.toolbar;
                                                    ViewToolbar toolbar = (ViewToolbar) view.findViewById(R.id.toolbar);
                                                    if (toolbar != null) {
                                                        // Built only when all twelve child views were found.
                                                        // The constructor takes them in the same order they
                                                        // were checked.
                                                        return new OptionsAutoActionBinding((ConstraintLayout) view,
                                                                ivEnable, ivTouchSound, ivTouchVibrate,
                                                                ivTurnOffBluetooth, llTouchSound, llTouchVibrate,
                                                                llTurnOffBluetooth, batterySlider, brightnessSlider,
                                                                mediaSlider, screenOffSlider, toolbar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the first absent view in check order, e.g. "Missing required view with
        // ID: com.privetor.sn.fpslienquan:id/sl_media".
        String resourceName = view.getResources().getResourceName(id);
        // Fails fast instead of building a binding with null views.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBackPressed() {
        // Unlike the booster screen, this method does not call super, so pressing back does not
        // finish the activity by itself. The insert is subscribed on IO, and its result is
        // delivered to the save observer on the main thread.
        AutoActionPresenterImpl presenterImpl = (AutoActionPresenterImpl) presenter;
        // Persists the current action settings off the main thread.
        AppDataBase.getInstance(this).actionDao().insert(actionItem)
                .subscribeOn(AppSchedulers.IO)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new ActionSaveObserver(presenterImpl));
    }
}
