/*
 * Lets the user edit the boost options stored for one package: on/off switches for brightness,
 * ringtone, notification, media, internet, call, wifi and auto action, plus sliders for
 * brightness, ringtone and media volume. initView reads the package name from the launching intent
 * and creates the presenter. It sizes the volume sliders from the AudioManager, loads the saved
 * options on a background scheduler for the presenter, and attaches listener objects that hold
 * this activity and call back into its methods. Each toggle flips a switch view's selected state
 * and copies it into boostSettings, skipping that copy while boostSettings is null. Toggles that
 * need a permission run only when the permission screen or dialog returns granted. Back press
 * writes boostSettings to the database and hands the outcome to the presenter.
 */
package com.privetor.sn.fpslienquan.features.game_booster.options_boost;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.database.AppDataBase;
import com.privetor.sn.fpslienquan.view.ViewToolbar;
import com.google.android.material.slider.Slider;

import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.single.SingleCreate;

import unnamed.ActivityOptionsBoostBinding;
import unnamed.AppPreferences;
import unnamed.AutoActionClickListener;
import unnamed.AutoActionSwitchClickListener;
import unnamed.BaseActivity;
import unnamed.BoostOptions;
import unnamed.BrightnessChangeListener;
import unnamed.BrightnessLabelFormatter;
import unnamed.BrightnessSwitchClickListener;
import unnamed.CallSwitchClickListener;
import unnamed.DisturbSetupObserver;
import unnamed.DisturbSetupOnSubscribe;
import unnamed.InternetSwitchClickListener;
import unnamed.LoadOptionsObserver;
import unnamed.LoadOptionsOnSubscribe;
import unnamed.MainThreadSchedulers;
import unnamed.MediaChangeListener;
import unnamed.MediaLabelFormatter;
import unnamed.MediaSwitchClickListener;
import unnamed.MemoryUtils;
import unnamed.MoreButtonClickListener;
import unnamed.NotificationSwitchClickListener;
import unnamed.OptionsBoostPresenter;
import unnamed.OptionsBoostPresenterImpl;
import unnamed.OptionsBoostView;
import unnamed.PermissionDeniedHandler;
import unnamed.PermissionUtils;
import unnamed.PopupMenuClickListener;
import unnamed.RingtoneChangeListener;
import unnamed.RingtoneLabelFormatter;
import unnamed.RingtoneSwitchClickListener;
import unnamed.RxSchedulers;
import unnamed.SaveOptionsObserver;
import unnamed.WifiSwitchClickListener;

/**
 * Works as the view side of the presenter: it owns the bound views and the editable options
 * object, while loading and saving results are routed to OptionsBoostPresenterImpl.
 */
public class OptionsBoostActivity extends BaseActivity<ActivityOptionsBoostBinding> implements OptionsBoostView {

    public static final int DEFAULT_FLAG = 0;
    public OptionsBoostPresenter presenter;
    public int lastAction = 1;
    /**
     * Package whose options are loaded; it comes from the launching intent and may be null if the
     * extra was not supplied.
     */
    public String packageName;

    /**
     * Options record being edited; the toggle methods write into it only when it is non-null, and
     * onBackPressed saves it. Until it is assigned, switch taps change the views only and nothing
     * is saved.
     */
    public BoostOptions boostSettings;
    /**
     * Set in initView and used there to read each stream's maximum volume for the sliders.
     */
    public AudioManager audioManager;

    public int retryCount = 0;

    public int pendingStep = 0;
    public int pendingAction = 0;

    /**
     * Returns 0 because createBinding inflates the layout itself.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extra key must match, character for character, the key the launching code uses, or
        // packageName stays null.
        packageName = getIntent().getStringExtra("k_extra_pakagename");
        String title = getIntent().getStringExtra("title_result");
        // A null or empty title leaves the toolbar title that the layout defines.
        if (!TextUtils.isEmpty(title)) {
            binding.toolbar.setTitle(title);
        }
        // Created before the load below, because LoadOptionsObserver receives this presenter
        // instance.
        presenter = new OptionsBoostPresenterImpl(this);
        audioManager = (android.media.AudioManager) getSystemService(Context.AUDIO_SERVICE);
        binding.brightnessSlider.setLabelFormatter(BrightnessLabelFormatter.INSTANCE);

        // The slider labelled ringtone is sized from the system stream, so its top value is that
        // stream's maximum, not the ring stream's.
        int modeRingtone = AudioManager.STREAM_SYSTEM;

        int maxVolumeRingtone = audioManager.getStreamMaxVolume(modeRingtone);
        // The slider's range ends at the stream's maximum step count; for example, a device
        // reporting 15 steps gives a slider that tops out at 15.
        binding.ringtoneSlider.setValueTo(maxVolumeRingtone);


        // The formatter is given the same maximum so its labels are computed against the slider's
        // full range.
        binding.ringtoneSlider.setLabelFormatter(new RingtoneLabelFormatter(maxVolumeRingtone));


        int modeMedia = AudioManager.STREAM_MUSIC;

        int maxVolumeMedia = audioManager.getStreamMaxVolume(modeMedia);
        // Same sizing as the ringtone slider, using the music stream's own maximum, which can
        // differ from the system stream's.
        binding.mediaSlider.setValueTo(maxVolumeMedia);

        binding.mediaSlider.setLabelFormatter(new MediaLabelFormatter(maxVolumeMedia));


        // Load the saved options for this package in the background and hand them to the presenter
        OptionsBoostPresenterImpl presenterImpl = (OptionsBoostPresenterImpl) presenter;
        // The query runs on the background scheduler and the observer runs on the main thread, so
        // the result arrives after initView returns. The listeners below are attached right away,
        // so a tap can come before any options exist.
        AppDataBase dataBase = AppDataBase.getInstance(this);
        new SingleCreate<>(new LoadOptionsOnSubscribe(packageName, dataBase))
                .subscribeOn(RxSchedulers.background)
                .observeOn(MainThreadSchedulers.get())
                .subscribe(new LoadOptionsObserver(presenterImpl));

        // Each listener keeps a reference to this activity and forwards the event to its methods,
        // such as the toggles and showPopupMenu below.
        binding.switchBrightness.setOnClickListener(new BrightnessSwitchClickListener(this));
        binding.switchRingtone.setOnClickListener(new RingtoneSwitchClickListener(this));
        binding.switchNotification.setOnClickListener(new NotificationSwitchClickListener(this));
        binding.moreButton.setOnClickListener(new MoreButtonClickListener(this));
        binding.switchMedia.setOnClickListener(new MediaSwitchClickListener(this));
        binding.switchInternet.setOnClickListener(new InternetSwitchClickListener(this));
        binding.brightnessSlider.addOnChangeListener(new BrightnessChangeListener(this));
        binding.ringtoneSlider.addOnChangeListener(new RingtoneChangeListener(this));
        binding.mediaSlider.addOnChangeListener(new MediaChangeListener(this));
        binding.switchCall.setOnClickListener(new CallSwitchClickListener(this));
        binding.switchWifi.setOnClickListener(new WifiSwitchClickListener(this));
        binding.switchAutoAction.setOnClickListener(new AutoActionSwitchClickListener(this));


        // The auto-action card gets its own listener, separate from the switch inside it.
        binding.autoAction.setOnClickListener(new AutoActionClickListener(this));


    }


    // Binds the layout's views, failing with the id of the first required view that is missing
    @Override
    public ActivityOptionsBoostBinding createBinding() {
        // Inflated without a parent; the root is later cast to ConstraintLayout for the binding.
        View view = getLayoutInflater().inflate(R.layout.aq, null, false);
        // i always holds the id of the view currently being looked up, so a failed lookup falls
        // out of the nesting to the throw below with that id still set.
        int i = R.id.cv_auto_action;
        CardView cvAutoAction = (CardView) view.findViewById(R.id.cv_auto_action);
        if (cvAutoAction != null) {
            i = R.id.iv_auto_action;
            AppCompatImageView ivAutoAction = (AppCompatImageView) view.findViewById(R.id.iv_auto_action);
            if (ivAutoAction != null) {
                i = R.id.iv_auto_clean;
                AppCompatImageView ivAutoClean = (AppCompatImageView) view.findViewById(R.id.iv_auto_clean);
                if (ivAutoClean != null) {
                    i = R.id.iv_brightness;
                    AppCompatImageView ivBrightness = (AppCompatImageView) view.findViewById(R.id.iv_brightness);
                    if (ivBrightness != null) {
                        i = R.id.iv_enable;
                        AppCompatImageView ivEnable = (AppCompatImageView) view.findViewById(R.id.iv_enable);
                        if (ivEnable != null) {
                            i = R.id.iv_media;
                            AppCompatImageView ivMedia = (AppCompatImageView) view.findViewById(R.id.iv_media);
                            if (ivMedia != null) {
                                i = R.id.iv_next_auto_action;
                                AppCompatImageView ivNextAutoAction = (AppCompatImageView) view.findViewById(R.id.iv_next_auto_action);
                                if (ivNextAutoAction != null) {
                                    i = R.id.iv_notification;
                                    AppCompatImageView ivNotification = (AppCompatImageView) view.findViewById(R.id.iv_notification);
                                    if (ivNotification != null) {
                                        i = R.id.iv_reject_call;
                                        AppCompatImageView ivRejectCall = (AppCompatImageView) view.findViewById(R.id.iv_reject_call);
                                        if (ivRejectCall != null) {
                                            i = R.id.iv_reject_internet;
                                            AppCompatImageView ivRejectInternet = (AppCompatImageView) view.findViewById(R.id.iv_reject_internet);
                                            if (ivRejectInternet != null) {
                                                i = R.id.iv_ringtone;
                                                AppCompatImageView ivRingtone = (AppCompatImageView) view.findViewById(R.id.iv_ringtone);
                                                if (ivRingtone != null) {
                                                    i = R.id.iv_switch_auto_clean;
                                                    AppCompatImageView ivSwitchAutoClean = (AppCompatImageView) view.findViewById(R.id.iv_switch_auto_clean);
                                                    if (ivSwitchAutoClean != null) {
                                                        i = R.id.iv_switch_brightness;
                                                        AppCompatImageView ivSwitchBrightness = (AppCompatImageView) view.findViewById(R.id.iv_switch_brightness);
                                                        if (ivSwitchBrightness != null) {
                                                            i = R.id.iv_switch_call;
                                                            AppCompatImageView ivSwitchCall = (AppCompatImageView) view.findViewById(R.id.iv_switch_call);
                                                            if (ivSwitchCall != null) {
                                                                i = R.id.iv_switch_internet;
                                                                AppCompatImageView ivSwitchInternet = (AppCompatImageView) view.findViewById(R.id.iv_switch_internet);
                                                                if (ivSwitchInternet != null) {
                                                                    i = R.id.iv_switch_media;
                                                                    AppCompatImageView ivSwitchMedia = (AppCompatImageView) view.findViewById(R.id.iv_switch_media);
                                                                    if (ivSwitchMedia != null) {
                                                                        i = R.id.iv_switch_notification;
                                                                        AppCompatImageView ivSwitchNotification = (AppCompatImageView) view.findViewById(R.id.iv_switch_notification);
                                                                        if (ivSwitchNotification != null) {
                                                                            i = R.id.iv_switch_ringtone;
                                                                            AppCompatImageView ivSwitchRingtone = (AppCompatImageView) view.findViewById(R.id.iv_switch_ringtone);
                                                                            if (ivSwitchRingtone != null) {
                                                                                i = R.id.iv_wifi;
                                                                                AppCompatImageView ivWifi = (AppCompatImageView) view.findViewById(R.id.iv_wifi);
                                                                                if (ivWifi != null) {
                                                                                    i = R.id.sl_brightness;
                                                                                    Slider slBrightness = (Slider) view.findViewById(R.id.sl_brightness);
                                                                                    if (slBrightness != null) {
                                                                                        i = R.id.sl_media;
                                                                                        Slider slMedia = (Slider) view.findViewById(R.id.sl_media);
                                                                                        if (slMedia != null) {
                                                                                            i = R.id.sl_ringtone;
                                                                                            Slider slRingtone = (Slider) view.findViewById(R.id.sl_ringtone);
                                                                                            if (slRingtone != null) {
                                                                                                i = R.id.toolbar;
                                                                                                ViewToolbar toolbar = (ViewToolbar) view.findViewById(R.id.toolbar);
                                                                                                if (toolbar != null) {
                                                                                                    i = R.id.tv_options_wifi;
                                                                                                    TextView tvOptionsWifi = (TextView) view.findViewById(R.id.tv_options_wifi);
                                                                                                    if (tvOptionsWifi != null) {
                                                                                                        // Reached only when every lookup found its view; the
                                                                                                        // arguments must stay in the order the binding
                                                                                                        // constructor declares them.
                                                                                                        return new ActivityOptionsBoostBinding((ConstraintLayout) view, cvAutoAction,
                                                                                                                ivAutoAction, ivAutoClean, ivBrightness, ivEnable, ivMedia,
                                                                                                                ivNextAutoAction, ivNotification, ivRejectCall, ivRejectInternet, ivRingtone,
                                                                                                                ivSwitchAutoClean, ivSwitchBrightness, ivSwitchCall, ivSwitchInternet, ivSwitchMedia,
                                                                                                                ivSwitchNotification, ivSwitchRingtone, ivWifi, slBrightness, slMedia,
                                                                                                                slRingtone, toolbar, tvOptionsWifi);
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
        // For example, if sl_media is absent from the layout, i still equals R.id.sl_media, and
        // the message names that resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Opens the overflow menu from the more button.
     */
    @SuppressLint("NonConstantResourceId")
    public final void showPopupMenu() {
        // The menu is anchored to moreButton, so it appears next to that button.
        PopupMenu popupMenu = new PopupMenu(OptionsBoostActivity.this, binding.moreButton);
        popupMenu.inflate(com.privetor.sn.fpslienquan.R.menu.h);
        // Item clicks are handled by PopupMenuClickListener, which is given this activity.
        popupMenu.setOnMenuItemClickListener(new PopupMenuClickListener(this));
        popupMenu.show();
    }


    /**
     * The switch view's selected flag is the source of truth for the option's value.
     */
    public final void toggleWifi() {
        // Flip first, then read the flag back, so the stored value always equals what the view
        // shows.
        binding.switchWifi.setSelected(!binding.switchWifi.isSelected());
        boolean selected = binding.switchWifi.isSelected();
        if (boostSettings != null) {
            // Skipped while boostSettings is null; the view still changes, but the choice is not
            // saved.
            boostSettings.wifiEnabled = selected;
        }
    }

    /**
     * Called from onActivityResult when request 112 returns RESULT_OK.
     */
    public final void toggleInternet() {
        binding.switchInternet.setSelected(!binding.switchInternet.isSelected());
        boolean selected = binding.switchInternet.isSelected();
        if (boostSettings != null) {
            boostSettings.internetEnabled = selected;
        }
    }



    /**
     * Called from onRequestPermissionsResult once every permission of request 0 is granted.
     */
    public void toggleMedia() {
        binding.switchMedia.setSelected(!binding.switchMedia.isSelected());
        boolean selected = binding.switchMedia.isSelected();
        if (boostSettings != null) {
            boostSettings.mediaEnabled = selected;
        }
    }

    /**
     * Besides flipping the switch, this shows or hides the brightness slider to match it.
     */
    public final void toggleBrightness() {
        binding.switchBrightness.setSelected(!binding.switchBrightness.isSelected());
        boolean selected = binding.switchBrightness.isSelected();
        // GONE removes the slider from the layout, so the rows below move up while brightness is
        // off.
        binding.brightnessSlider.setVisibility(selected ? View.VISIBLE : View.GONE);
        if (boostSettings != null) {
            boostSettings.brightnessEnabled = selected;
        }
    }


    /**
     * Runs a toggle only after the matching settings or permission screen comes back in a state
     * that allows it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1101 is the return from the write-settings screen for brightness.
        if (requestCode == 1101) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 on, the switch flips only if the app may now write system settings.
                // In both cases the method returns here, so the later request checks and the super
                // call are skipped for this request code.
                if (Settings.System.canWrite(this)) {
                    toggleBrightness();
                }
                return;
            } else {
                // Below API 23 no write permission is checked: brightness flips unconditionally,
                // and execution continues to the checks below and the super call.
                toggleBrightness();
            }
        }
        // Internet flips only when request 112 returns RESULT_OK; a cancelled result leaves it
        // unchanged.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            toggleInternet();
        }
        // Wifi flips on request 103 only if MemoryUtils reports the do-not-disturb permission
        // granted; otherwise nothing happens.
        if (requestCode == 103 && MemoryUtils.isDisturbPermissionGranted(this)) {
            toggleWifi();
            if (presenter != null) {
                OptionsBoostPresenterImpl presenterImpl = (OptionsBoostPresenterImpl) presenter;
                // The flag defaults to true when absent, so the setup below runs on the first
                // grant and keeps running until something stores false under that key.
                if (AppPreferences.getInstance().preferences.getBoolean("key_first_disturb", true)) {
                    AppPreferences appPreferences = AppPreferences.getInstance();
                    // The setup runs on the background scheduler, and DisturbSetupObserver reports
                    // its completion to the presenter on the main thread.
                    new CompletableCreate(new DisturbSetupOnSubscribe(this, appPreferences))
                            .subscribeOn(RxSchedulers.background)
                            .observeOn(MainThreadSchedulers.get())
                            .subscribe(new DisturbSetupObserver(presenterImpl));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does not call super, so the back press itself does not close the screen. When presenter or
     * boostSettings is null the press does nothing, leaving the user on the screen.
     */
    @Override
    public void onBackPressed() {
        if (presenter != null && boostSettings != null) {
            OptionsBoostPresenterImpl presenterImpl = (OptionsBoostPresenterImpl) presenter;
            // The update runs on the background scheduler, and SaveOptionsObserver passes the
            // outcome to the presenter on the main thread.
            AppDataBase.getInstance(this).boostOptionsDao().update(boostSettings)
                    .subscribeOn(RxSchedulers.background)
                    .observeOn(MainThreadSchedulers.get())
                    .subscribe(new SaveOptionsObserver(presenterImpl));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 0 is handled; results for any other code are ignored here.
        switch (requestCode) {
            case 0:
                // Media flips only when every result in grantResults is granted; any denial shows
                // the denied message through PermissionDeniedHandler instead.
                if (PermissionUtils.isAllGranted(grantResults)) {
                    toggleMedia();
                } else {
                    PermissionUtils.showPermissionDenied(this, PermissionDeniedHandler.INSTANCE);
                }
                break;
            default:
                break;
        }
    }
}
