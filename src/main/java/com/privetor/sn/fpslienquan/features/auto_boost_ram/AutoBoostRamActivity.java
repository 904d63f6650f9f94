/*
 * Shows and edits the automatic RAM boost settings: whether auto boost is on, the time interval,
 * the memory value, and the packages kept out of boosting. initView creates the presenter and
 * starts mapping the running apps into items. It then attaches the adapter to the exclusion list,
 * syncs the screen through refreshBoostState, and only after that installs the input listeners.
 * refreshBoostState reads the shared KvStore preferences, schedules or cancels the alarm that
 * starts SchedulerBoostService, and checks the radio buttons that match the stored modes. On back,
 * the adapter's package list is saved as a "$"-joined string, and onDestroy disposes the
 * presenter's disposables.
 */
package com.privetor.sn.fpslienquan.features.auto_boost_ram;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.services.SchedulerBoostService;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.ActivityAutoBoostRamBinding;
import unnamed.KvStore;
import unnamed.AppInfoMapper;
import com.privetor.sn.fpslienquan.features.BaseActivity;
import unnamed.BoostPresenter;
import unnamed.BoostPresenterImpl;
import unnamed.BoostView;
import unnamed.MemoryUtils;
import unnamed.NoBoostAdapter;
import unnamed.PackageItem;
import unnamed.RunningAppsObserver;
import unnamed.SwitchClickListener;
import unnamed.TimeCheckedChangeListener;
import unnamed.TimeCleanClickListener;
import unnamed.TimeEditorActionListener;
import unnamed.ValueCheckedChangeListener;
import unnamed.ValueEditorActionListener;

/**
 * Implements BoostView and hands itself to BoostPresenterImpl, so the presenter can call back into
 * this screen.
 */
public class AutoBoostRamActivity extends BaseActivity
        implements BoostView {
    /**
     * Shared settings store, taken from KvStore.getInstance() in initView. Every read and write of
     * the auto boost keys in this class goes through its preferences.
     */
    public KvStore boostConfig;
    /**
     * Adapter for rvNoBoost. onBackPressed reads its data to persist the excluded packages; while
     * it is null, nothing is saved.
     */
    public NoBoostAdapter adapter;
    /**
     * Created in initView and cast back to BoostPresenterImpl both there and in onDestroy, so it
     * must stay that concrete type.
     */
    public BoostPresenter presenter;
    /**
     * List handed to the NoBoostAdapter constructor in initView; nothing in this class assigns it
     * before that call.
     */
    public List<PackageItem> packageItems;

    /**
     * Returns 0; the view for this screen is built in inflateBinding below.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object inflateBinding() {
        // Inflated with no parent and attachToRoot false, so the root is returned detached. Its
        // layout params from the XML are not resolved against any parent.
        View view = getLayoutInflater().inflate(R.layout.old2_activity_auto_boost_ram, null, false);
        // Before each lookup, id is set to the view about to be searched. If a lookup returns
        // null, the nested ifs fall through with id still naming that view, and the exception
        // below reports it.
        int id = R.id.abl_boost;
        // Each required view is looked up in turn, and each lookup is guarded by a null check. The
        // binding is built only when every one of the 33 views is present.
        AppBarLayout ablBoost = (AppBarLayout) view.findViewById(R.id.abl_boost);
        if (ablBoost != null) {
            id = R.id.cl_time_clean;
            ConstraintLayout clTimeClean = (ConstraintLayout) view.findViewById(R.id.cl_time_clean);
            if (clTimeClean != null) {
                id = R.id.cl_value_boost;
                ConstraintLayout clValueBoost = (ConstraintLayout) view.findViewById(R.id.cl_value_boost);
                if (clValueBoost != null) {
                    id = R.id.ctl_toolbar;
                    CollapsingToolbarLayout ctlToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.ctl_toolbar);
                    if (ctlToolbar != null) {
                        id = R.id.et_number_time_boost;
                        EditText etNumberTimeBoost = (EditText) view.findViewById(R.id.et_number_time_boost);
                        if (etNumberTimeBoost != null) {
                            id = R.id.et_number_value_boost;
                            EditText etNumberValueBoost = (EditText) view.findViewById(R.id.et_number_value_boost);
                            if (etNumberValueBoost != null) {
                                id = R.id.iv_switch;
                                AppCompatImageView ivSwitch = (AppCompatImageView) view.findViewById(R.id.iv_switch);
                                if (ivSwitch != null) {
                                    id = R.id.iv_vip;
                                    AppCompatImageView ivVip = (AppCompatImageView) view.findViewById(R.id.iv_vip);
                                    if (ivVip != null) {
                                        id = R.id.ll_time_clean;
                                        LinearLayout llTimeClean = (LinearLayout) view.findViewById(R.id.ll_time_clean);
                                        if (llTimeClean != null) {
                                            id = R.id.ll_value_boost;
                                            LinearLayout llValueBoost = (LinearLayout) view.findViewById(R.id.ll_value_boost);
                                            if (llValueBoost != null) {
                                                id = R.id.pb_loading;
                                                SpinKitView pbLoading = (SpinKitView) view.findViewById(R.id.pb_loading);
                                                if (pbLoading != null) {
                                                    id = R.id.rb_time_four;
                                                    RadioButton rbTimeFour = (RadioButton) view.findViewById(R.id.rb_time_four);
                                                    if (rbTimeFour != null) {
                                                        id = R.id.rb_time_one;
                                                        RadioButton rbTimeOne = (RadioButton) view.findViewById(R.id.rb_time_one);
                                                        if (rbTimeOne != null) {
                                                            id = R.id.rb_time_three;
                                                            RadioButton rbTimeThree = (RadioButton) view.findViewById(R.id.rb_time_three);
                                                            if (rbTimeThree != null) {
                                                                id = R.id.rb_time_two;
                                                                RadioButton rbTimeTwo = (RadioButton) view.findViewById(R.id.rb_time_two);
                                                                if (rbTimeTwo != null) {
                                                                    id = R.id.rb_value_four;
                                                                    RadioButton rbValueFour = (RadioButton) view.findViewById(R.id.rb_value_four);
                                                                    if (rbValueFour != null) {
                                                                        id = R.id.rb_value_one;
                                                                        RadioButton rbValueOne = (RadioButton) view.findViewById(R.id.rb_value_one);
                                                                        if (rbValueOne != null) {
                                                                            id = R.id.rb_value_three;
                                                                            RadioButton rbValueThree = (RadioButton) view.findViewById(R.id.rb_value_three);
                                                                            if (rbValueThree != null) {
                                                                                id = R.id.rb_value_two;
                                                                                RadioButton rbValueTwo = (RadioButton) view.findViewById(R.id.rb_value_two);
                                                                                if (rbValueTwo != null) {
                                                                                    id = R.id.rg_time;
                                                                                    RadioGroup rgTime = (RadioGroup) view.findViewById(R.id.rg_time);
                                                                                    if (rgTime != null) {
                                                                                        id = R.id.rg_value;
                                                                                        RadioGroup rgValue = (RadioGroup) view.findViewById(R.id.rg_value);
                                                                                        if (rgValue != null) {
                                                                                            id = R.id.rv_no_boost;
                                                                                            RecyclerView rvNoBoost = (RecyclerView) view.findViewById(R.id.rv_no_boost);
                                                                                            if (rvNoBoost != null) {
                                                                                                id = R.id.toolbar;
                                                                                                ViewToolbar toolbar = (ViewToolbar) view.findViewById(R.id.toolbar);
                                                                                                if (toolbar != null) {
                                                                                                id = R.id.tv_choose_time_clean;
                                                                                                TextView tvChooseTimeClean = (TextView) view.findViewById(R.id.tv_choose_time_clean);
                                                                                                if (tvChooseTimeClean != null) {
                                                                                                id = R.id.tv_choose_value_clean;
                                                                                                TextView tvChooseValueClean = (TextView) view.findViewById(R.id.tv_choose_value_clean);
                                                                                                if (tvChooseValueClean != null) {
                                                                                                id = R.id.tv_content;
                                                                                                TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                                                                                                if (tvContent != null) {
                                                                                                id = R.id.tv_mb;
                                                                                                TextView tvMb = (TextView) view.findViewById(R.id.tv_mb);
                                                                                                if (tvMb != null) {
                                                                                                id = R.id.tv_no_boost;
                                                                                                TextView tvNoBoost = (TextView) view.findViewById(R.id.tv_no_boost);
                                                                                                if (tvNoBoost != null) {
                                                                                                id = R.id.tv_time;
                                                                                                TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                                                                                                if (tvTime != null) {
                                                                                                id = R.id.tv_time_boost;
                                                                                                TextView tvTimeBoost = (TextView) view.findViewById(R.id.tv_time_boost);
                                                                                                if (tvTimeBoost != null) {
                                                                                                id = R.id.tv_title;
                                                                                                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                                                                                                if (tvTitle != null) {
                                                                                                id = R.id.tv_value_boost;
                                                                                                TextView tvValueBoost = (TextView) view.findViewById(R.id.tv_value_boost);
                                                                                                if (tvValueBoost != null) {
                                                                                                // The root is cast to CoordinatorLayout, so the
                                                                                                // layout's top element must be that type or this
                                                                                                // throws ClassCastException. Arguments follow the
                                                                                                // binding constructor's order: root, then the views
                                                                                                // in the same order as the lookups.
                                                                                                return new ActivityAutoBoostRamBinding((CoordinatorLayout) view, ablBoost,
                                                                                                        clTimeClean, clValueBoost, ctlToolbar, etNumberTimeBoost, etNumberValueBoost,
                                                                                                        ivSwitch, ivVip, llTimeClean, llValueBoost, pbLoading,
                                                                                                        rbTimeFour, rbTimeOne, rbTimeThree, rbTimeTwo,
                                                                                                        rbValueFour, rbValueOne, rbValueThree, rbValueTwo,
                                                                                                        rgTime, rgValue, rvNoBoost, toolbar, tvChooseTimeClean,
                                                                                                        tvChooseValueClean, tvContent, tvMb, tvNoBoost, tvTime,
                                                                                                        tvTimeBoost, tvTitle, tvValueBoost);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id now holds the first view that could not be found
        String resourceName = view.getResources().getResourceName(id);
        // Fails fast with the missing view's resource name rather than building a binding with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Assigned before refreshBoostState runs below, which reads boostConfig.preferences on its
        // first line.
        boostConfig = KvStore.getInstance();
        // Stored in the field as the interface type, and kept as the concrete type locally so it
        // can be passed to RunningAppsObserver.
        BoostPresenterImpl presenterImpl = (BoostPresenterImpl) (presenter = new BoostPresenterImpl(this));

        // Load the running apps in the background and split them against the no-boost list
        List<PackageItem> noBoostItems = KvStore.getInstance().getNoBoostPackages();
        // Runs synchronously on the calling (main) thread. Only the per-item mapping below moves
        // to the io scheduler.
        List runningApps = MemoryUtils.getRunningApps(this);
        // Both lists start empty and are passed, together with the stored no-boost items, to
        // RunningAppsObserver, which receives the mapped items on the main thread.
        ArrayList otherApps = new ArrayList<>();
        ArrayList noBoostApps = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        // subscribeOn(Schedulers.io()) runs the iteration and AppInfoMapper on an io thread.
        // observeOn(mainThread) delivers each mapped item and the completion to the observer on
        // the UI thread, so the observer may touch views. The subscription result is not kept
        // here.
        Observable.fromIterable(runningApps).map(new AppInfoMapper(packageManager)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RunningAppsObserver(presenterImpl, noBoostItems, noBoostApps, otherApps));

        // Created and attached right after the async load starts, so the list can be shown before
        // any mapped item arrives.
        adapter = new NoBoostAdapter(this, packageItems);
        ((ActivityAutoBoostRamBinding) binding).rvNoBoost.setAdapter(adapter);
        // The initial setChecked calls in refreshBoostState happen before the listeners below are
        // attached. Because of that, syncing the screen does not fire the time and value change
        // listeners.
        refreshBoostState();

        ((ActivityAutoBoostRamBinding) binding).ivSwitch.setOnClickListener(new SwitchClickListener(this));
        ((ActivityAutoBoostRamBinding) binding).llTimeClean.setOnClickListener(new TimeCleanClickListener(this));
        ((ActivityAutoBoostRamBinding) binding).rgTime.setOnCheckedChangeListener(new TimeCheckedChangeListener(this));
        ((ActivityAutoBoostRamBinding) binding).rgValue.setOnCheckedChangeListener(new ValueCheckedChangeListener(this));
        ((ActivityAutoBoostRamBinding) binding).etNumberTimeBoost.setOnEditorActionListener(new TimeEditorActionListener(this));
        ((ActivityAutoBoostRamBinding) binding).etNumberValueBoost.setOnEditorActionListener(new ValueEditorActionListener(this));
    }

    /**
     * Syncs the switch, the alarm and both setting groups with the stored preferences. It can
     * change stored state: without VIP it writes false to key_enable_auto_boost before reading
     * that key back.
     */
    public final void refreshBoostState() {
        // Without VIP, auto boost is forced off, which makes the branch below cancel any
        // pending alarm.
        if (!boostConfig.isVipSubscribed())
            boostConfig.preferences.putBoolean("key_enable_auto_boost", false);
        // Defaults to false when the key was never written, so a fresh install starts with auto
        // boost off and goes through the cancel branch.
        boolean isEnable = boostConfig.preferences.getBoolean("key_enable_auto_boost", false);
        ((ActivityAutoBoostRamBinding) binding).ivSwitch.setSelected(isEnable);
        ((ActivityAutoBoostRamBinding) binding).ivVip.setSelected(isEnable);
        // Both branches build the same PendingIntent: request code 11121 and an explicit intent
        // for SchedulerBoostService. Because of that, cancel in the else branch matches the alarm
        // set in the if branch. Changing the code or the intent in only one branch would leave an
        // alarm that can no longer be cancelled.
        if (isEnable) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(this, SchedulerBoostService.class);
            // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and refreshes its
            // extras. FLAG_IMMUTABLE stops anyone the intent is handed to from changing it.
            PendingIntent serviceIntent = PendingIntent.getService(this, 11121, alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The next run is one interval from now. For example, a stored interval of 7200000 ms
            // schedules the service two hours after this call.
            long time = System.currentTimeMillis()
                    + boostConfig.getBoostIntervalMillis();
            // The same service PendingIntent serves both as the alarm operation and as the
            // AlarmClockInfo show intent.
            AlarmManager.AlarmClockInfo clockInfo = new AlarmManager.AlarmClockInfo(time, serviceIntent);
            // setAlarmClock sets an exact alarm that replaces any earlier alarm with the same
            // PendingIntent. Calling refreshBoostState again therefore moves the single alarm
            // instead of adding a second one.
            alarmManager.setAlarmClock(clockInfo, serviceIntent);
        } else {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(this, SchedulerBoostService.class);
            PendingIntent serviceIntent = PendingIntent.getService(this, 11121, alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Cancelling when no alarm is pending has no effect, so this branch can run on every
            // refresh.
            alarmManager.cancel(serviceIntent);
        }
        // Time mode selects one of four radio buttons and defaults to 2 when unset. Any stored
        // value outside 1..4 leaves every time radio button unchecked by the switch below.
        int boostIntervalMode = boostConfig.preferences.getInt("key_time_boost_ram", 2);
        // Only mode 4 lets the user type a custom interval, so the time field is editable only
        // then.
        boolean boostIntervalOut = boostIntervalMode == 4;
        ((ActivityAutoBoostRamBinding) binding).etNumberTimeBoost.setEnabled(boostIntervalOut);
        // Read through KvStore.getInstance(), which is the same store as boostConfig.
        long boostIntervalMin = KvStore.getInstance().getBoostIntervalMillis();
        // milliseconds -> hours
        ((ActivityAutoBoostRamBinding) binding).etNumberTimeBoost.setText(String.valueOf(boostIntervalMin / (60 * 60 * 1000)));
        // Mode numbers map in order to rbTimeOne through rbTimeFour.
        switch (boostIntervalMode) {
            case 1:
                ((ActivityAutoBoostRamBinding) binding).rbTimeOne.setChecked(true);
                break;
            case 2:
                ((ActivityAutoBoostRamBinding) binding).rbTimeTwo.setChecked(true);
                break;
            case 3:
                ((ActivityAutoBoostRamBinding) binding).rbTimeThree.setChecked(true);
                break;
            case 4:
                ((ActivityAutoBoostRamBinding) binding).rbTimeFour.setChecked(true);
                break;
        }
        // Value mode defaults to 1. As with the time mode, only 1..4 check a button, and only mode
        // 4 enables the custom field.
        int boostValueMode = boostConfig.preferences.getInt("key_value_boost_ram", 1);
        // The stored value is in bytes. The default 104857600 divided by 1048576 gives 100, so an
        // unset value shows "100" in the field.
        long boostValueRam = boostConfig.preferences.getLong("key_value_value_boost_ram", 104857600L);
        ((ActivityAutoBoostRamBinding) binding).etNumberValueBoost.setText(String.valueOf(boostValueRam / (1024 * 1024)));
        boolean boostValueOut = boostValueMode == 4;
        ((ActivityAutoBoostRamBinding) binding).etNumberValueBoost.setEnabled(boostValueOut);
        // Mode numbers map in order to rbValueOne through rbValueFour.
        switch (boostValueMode) {
            case 1:
                ((ActivityAutoBoostRamBinding) binding).rbValueOne.setChecked(true);
                break;
            case 2:
                ((ActivityAutoBoostRamBinding) binding).rbValueTwo.setChecked(true);
                break;
            case 3:
                ((ActivityAutoBoostRamBinding) binding).rbValueThree.setChecked(true);
                break;
            case 4:
                ((ActivityAutoBoostRamBinding) binding).rbValueFour.setChecked(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With no adapter (initView never ran), the stored exclusion list is left untouched.
        if (adapter != null) {
            // The adapter's current items are what gets saved. Any add or remove made through the
            // list therefore persists only when leaving by back.
            List<PackageItem> items = adapter.data;
            // Store the excluded packages as a "$"-separated list
            if (items != null && items.size() != 0) {
                // The builder starts empty, so the isEmpty check below is true and no leading "$"
                // is added.
                StringBuilder builder = new StringBuilder("");
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append("$");
                }
                // Each package name is followed by "$". For [a, b] the builder holds "a$b$".
                for (PackageItem item : items) {
                    builder.append(item.packageName);
                    builder.append("$");
                }
                // Cuts at the last "$" to drop the trailing separator: "a$b$" becomes "a$b", and a
                // single item "a$" becomes "a".
                String packages = builder.toString().substring(0, builder.lastIndexOf("$"));
                boostConfig.preferences.putString("KEY_PACKAGE_NO_BOOST", packages);
            } else {
                // A null or empty list is stored as an empty string, which clears any previous
                // exclusions.
                boostConfig.preferences.putString("KEY_PACKAGE_NO_BOOST", "");
            }
        }
        // Called after saving, so the preference is written before the activity finishes.
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Disposes the presenter's disposables before the activity is torn down. The null check
        // covers a destroy before initView created the presenter.
        if (presenter != null)
            ((BoostPresenterImpl) presenter).disposables.dispose();
        super.onDestroy();
    }
}
