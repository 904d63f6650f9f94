/*
 * Shows a battery information screen. inflateBinding builds a BatteryModeBinding from the
 * battery-mode layout, and setupListeners wires the boost and save-battery buttons. On each
 * resume, onResume refreshes the capacity, voltage, remaining-charge, technology, status and
 * health texts from a BatteryInfo instance and the system BatteryManager. Each resume also starts
 * a BatteryCheckTask on an io thread, and its result goes to a BatteryCheckObserver on the main
 * thread. The public CompositeDisposable is disposed in onDestroy, so anything added to it lives
 * at most until the activity is destroyed.
 */
package com.privetor.sn.fpslienquan.features.tracking_phone.battery_mode;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.schedulers.Schedulers;

import com.privetor.sn.fpslienquan.features.BaseActivity;
import unnamed.BatteryCheckObserver;
import unnamed.BatteryCheckTask;
import unnamed.BatteryInfo;
import unnamed.BatteryModeBinding;
import unnamed.BoostClickListener;
import unnamed.SaveBatteryClickListener;
import unnamed.StringSafe;

public class BatteryModeActivity extends BaseActivity {

    /**
     * Public, so objects holding this activity can add to it. Once onDestroy has disposed it,
     * RxJava disposes any later addition at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Attaches the two click handlers, each built with this activity. It reads the views through
     * the inherited binding field cast to BatteryModeBinding, so that field must already hold the
     * object built by inflateBinding when this runs.
     */
    @Override
    public void setupListeners(Bundle b) {
        ((BatteryModeBinding) binding).tvActionBoost.setOnClickListener(new BoostClickListener(this));
        ((BatteryModeBinding) binding).tvSaveBattery.setOnClickListener(new SaveBatteryClickListener(this));
    }

    /**
     * Resolves each child view by id in a fixed order, with one nested null check per view. The
     * first null stops the chain and falls through to the throw at the end, with missingId naming
     * that view.
     */
    @Override
    public Object inflateBinding() {
        // A null root with attachToRoot false returns the layout's own root view, which is later
        // cast to ConstraintLayout for the binding.
        View view = getLayoutInflater().inflate(R.layout.old2_activity_battery_mode, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.iv_idea;
        AppCompatImageView ivIdea = (AppCompatImageView) view.findViewById(R.id.iv_idea);
        if (ivIdea != null) {
            // Example: if tv_voltage is absent, the chain stops at its check with missingId equal
            // to R.id.tv_voltage, and no later view is looked up.
            missingId = R.id.lav_animation;
            LottieAnimationView lavAnimation = (LottieAnimationView) view.findViewById(R.id.lav_animation);
            if (lavAnimation != null) {
                missingId = R.id.ll_stt_charge;
                LinearLayoutCompat llSttCharge = (LinearLayoutCompat) view.findViewById(R.id.ll_stt_charge);
                if (llSttCharge != null) {
                    missingId = R.id.ll_temperature;
                    LinearLayoutCompat llTemperature = (LinearLayoutCompat) view.findViewById(R.id.ll_temperature);
                    if (llTemperature != null) {
                        missingId = R.id.toolbar;
                        ViewToolbar toolbar = (ViewToolbar) view.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            missingId = R.id.tv_action_boost;
                            TextView tvActionBoost = (TextView) view.findViewById(R.id.tv_action_boost);
                            if (tvActionBoost != null) {
                                missingId = R.id.tv_battery_status;
                                TextView tvBatteryStatus = (TextView) view.findViewById(R.id.tv_battery_status);
                                if (tvBatteryStatus != null) {
                                    missingId = R.id.tv_capacity;
                                    TextView tvCapacity = (TextView) view.findViewById(R.id.tv_capacity);
                                    if (tvCapacity != null) {
                                        missingId = R.id.tv_capacity_all;
                                        TextView tvCapacityAll = (TextView) view.findViewById(R.id.tv_capacity_all);
                                        if (tvCapacityAll != null) {
                                            missingId = R.id.tv_heath;
                                            TextView tvHeath = (TextView) view.findViewById(R.id.tv_heath);
                                            if (tvHeath != null) {
                                                missingId = R.id.tv_heath_stt;
                                                TextView tvHeathStt = (TextView) view.findViewById(R.id.tv_heath_stt);
                                                if (tvHeathStt != null) {
                                                    missingId = R.id.tv_percent_battery;
                                                    TextView tvPercentBattery = (TextView) view.findViewById(R.id.tv_percent_battery);
                                                    if (tvPercentBattery != null) {
                                                        missingId = R.id.tv_save_battery;
                                                        TextView tvSaveBattery = (TextView) view.findViewById(R.id.tv_save_battery);
                                                        if (tvSaveBattery != null) {
                                                            missingId = R.id.tv_save_battery_content;
                                                            TextView tvSaveBatteryContent = (TextView) view.findViewById(R.id.tv_save_battery_content);
                                                            if (tvSaveBatteryContent != null) {
                                                                missingId = R.id.tv_save_battery_title;
                                                                TextView tvSaveBatteryTitle = (TextView) view.findViewById(R.id.tv_save_battery_title);
                                                                if (tvSaveBatteryTitle != null) {
                                                                    missingId = R.id.tv_technology;
                                                                    TextView tvTechnology = (TextView) view.findViewById(R.id.tv_technology);
                                                                    if (tvTechnology != null) {
                                                                        missingId = R.id.tv_temperature_one;
                                                                        TextView tvTemperatureOne = (TextView) view.findViewById(R.id.tv_temperature_one);
                                                                        if (tvTemperatureOne != null) {
                                                                            missingId = R.id.tv_voltage;
                                                                            TextView tvVoltage = (TextView) view.findViewById(R.id.tv_voltage);
                                                                            if (tvVoltage != null) {
                                                                                missingId = R.id.view_background;
                                                                                View viewBackground = view.findViewById(R.id.view_background);
                                                                                if (viewBackground != null) {
                                                                                    missingId = R.id.view_background_two;
                                                                                    View viewBackgroundTwo = view.findViewById(R.id.view_background_two);
                                                                                    if (viewBackgroundTwo != null) {
                                                                                        missingId = R.id.view_border_one;
                                                                                        View viewBorderOne = view.findViewById(R.id.view_border_one);
                                                                                        if (viewBorderOne != null) {
                                                                                            missingId = R.id.view_border_two;
                                                                                            View viewBorderTwo = view.findViewById(R.id.view_border_two);
                                                                                            if (viewBorderTwo != null) {
                                                                                                missingId = R.id.view_save_battery;
                                                                                                View viewSaveBattery = view.findViewById(R.id.view_save_battery);
                                                                                                if (viewSaveBattery != null) {
                                                                                                    // Reached only when all 23 child views were found.
                                                                                                    // Many arguments share the TextView or View type, so
                                                                                                    // a swap between them would still compile while
                                                                                                    // wiring the wrong views.
                                                                                                    return new BatteryModeBinding((ConstraintLayout) view, ivIdea,
                                                                                                            lavAnimation, llSttCharge, llTemperature, toolbar, tvActionBoost,
                                                                                                            tvBatteryStatus, tvCapacity, tvCapacityAll, tvHeath, tvHeathStt,
                                                                                                            tvPercentBattery, tvSaveBattery, tvSaveBatteryContent, tvSaveBatteryTitle, tvTechnology,
                                                                                                            tvTemperatureOne, tvVoltage, viewBackground, viewBackgroundTwo, viewBorderOne,
                                                                                                            viewBorderTwo, viewSaveBattery);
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
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable. It throws Resources.NotFoundException for an unknown id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns 0, which no generated resource id uses, so this screen names no menu resource.
     */
    @Override
    public int getMenuResId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        // Disposal runs before the superclass teardown, while the activity is still fully in
        // place.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Everything is recomputed on each resume, so returning to the screen shows current readings.
     * A new BatteryCheckTask subscription is also started every time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // One BatteryInfo instance supplies the level, capacity, intent and status read below.
        BatteryInfo batteryInfo = new BatteryInfo(this);
        int level = batteryInfo.getLevel();

        // The task receives this activity and the level read just above.
        BatteryCheckTask batteryTask = new BatteryCheckTask(this, level);

        // BatteryCheckTask is passed as the CompletableOnSubscribe, so its work runs on an io
        // thread. observeOn moves BatteryCheckObserver's callbacks to the main thread, where views
        // may be touched.
        new CompletableCreate(batteryTask).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BatteryCheckObserver(this));

        // Capacity
        int capacity = (int) batteryInfo.getCapacity();
        ((BatteryModeBinding) binding).tvCapacity.setText(getString(R.string.old2_battery_capacity, capacity));

        // Voltage
        Intent batteryIntent = batteryInfo.getBatteryIntent();
        // A null battery intent yields 0 rather than a crash. 0 is also the default when the extra
        // is absent. Android reports EXTRA_VOLTAGE in millivolts.
        int v = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) : 0;
        ((BatteryModeBinding) binding).tvVoltage.setText(getString(R.string.old2_battery_voltage,
                v));

        // getIntProperty returns Integer.MIN_VALUE for a property the device does not support, and
        // the percentBattery expression below tests for that.
        BatteryManager mBatteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
        int chargeCounter = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        // The percentBattery expression below divides chargeCounter by capacity1 to get
        // microampere-hours per percent. Multiplying by 100 gives the full charge, and dividing by
        // 1000 gives milliampere-hours. Example: 3,000,000 and 60 give 50,000, then 5,000,000,
        // then 5000. The first division truncates. An unsupported property or a zero percentage
        // yields 0 instead. The same value also fills the health text at the end of this method.
        int capacity1 = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

        // -> chargeCounter = remaining charge in microampere-hours
        // -> capacity1 = remaining charge as a percentage of the full capacity

        int percentBattery = (int) ((chargeCounter != Integer.MIN_VALUE && capacity1 != Integer.MIN_VALUE && capacity1 != 0) ?
                chargeCounter / capacity1 * 100 / 1000 : 0L);
        // Scales the full-capacity figure by the current level percent to estimate the remaining
        // charge. With level 60 and percentBattery 5000 this gives 60 * 5000 / 100 = 3000. If
        // percentBattery fell back to 0, this is 0 too.
        int dataNumberBattery = batteryInfo.getLevel() * percentBattery / 100;
        ((BatteryModeBinding) binding).tvCapacityAll.setText(getString(R.string.old2_battery_remaining, dataNumberBattery));

        // Technology
        int status = batteryInfo.getStatus();
        // EXTRA_TECHNOLOGY may be absent, so the value handed to StringSafe.orUnknown below can be
        // null.
        String technology = batteryInfo.getBatteryIntent().getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        ((BatteryModeBinding) binding).tvTechnology.setText(getString(R.string.old2_battery_technology, StringSafe.orUnknown(technology)));

        // Status
        switch (status) {
            // The status text goes into tvTemperatureOne. Code 0 selects the not-charging string.
            case 0:
                ((BatteryModeBinding) binding).tvTemperatureOne.setText(getString(R.string.old2_battery_status, getString(R.string.old2_battery_not_charging)));
                break;
            // Code 1 is the only value that selects the charging string.
            case 1:
                ((BatteryModeBinding) binding).tvTemperatureOne.setText(getString(R.string.old2_battery_status, getString(R.string.old2_battery_charging)));
                break;
            // Any other status code shows the not-charging string, the same text as case 0.
            default:
                ((BatteryModeBinding) binding).tvTemperatureOne.setText(getString(R.string.old2_battery_status, getString(R.string.old2_battery_not_charging)));
                break;
        }

        // tvHealth
        ((BatteryModeBinding) binding).tvHeath.setText(getString(R.string.old2_battery_health,
                percentBattery));
    }
}
