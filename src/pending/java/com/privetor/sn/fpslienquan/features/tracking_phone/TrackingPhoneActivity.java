/*
 * Gathers hardware, display and battery details for the current device and shows them as formatted
 * text, with a list of per-app usage below. createBinding inflates the layout and resolves every
 * required view, and initData then fills those views from Build, total memory, /proc/cpuinfo, the
 * default display and a BatteryInfo snapshot. initData also creates a DeviceInfoPresenterImpl and
 * starts two asynchronous jobs through it: a battery status task and, on API 22 and above, an
 * app-usage load whose results go through AppUsageCallback. The presenter is the state shared with
 * onDestroy, which marks it destroyed and disposes its task handle, so initData has to run first
 * for that teardown to do anything.
 */
package com.privetor.sn.fpslienquan.features.tracking_phone;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.view.CustomProgress;
import com.privetor.sn.fpslienquan.view.ViewToolbar;
import com.github.ybq.android.spinkit.SpinKitView;

import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.single.SingleCreate;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppUsageAdapter;
import unnamed.AppUsageCallback;
import unnamed.AppUsageSource;
import unnamed.AppUsageSubscriber;
import unnamed.BaseActivity;
import unnamed.BatteryInfo;
import unnamed.BatteryStatusObserver;
import unnamed.BatteryStatusTask;
import unnamed.DeviceInfoPresenter;
import unnamed.DeviceInfoPresenterImpl;
import unnamed.DeviceInfoView;
import unnamed.MemoryUtils;
import unnamed.StringSafe;
import unnamed.TaskHandle;
import unnamed.TaskScheduler;
import unnamed.TaskSchedulers;
import unnamed.TrackingPhoneBinding;
import unnamed.UiSchedulers;
import unnamed.VersionFormatter;

public class TrackingPhoneActivity extends BaseActivity<TrackingPhoneBinding> implements DeviceInfoView {
    /**
     * Created in initData; initData and onDestroy cast it to DeviceInfoPresenterImpl, so assigning
     * any other DeviceInfoPresenter would throw ClassCastException there.
     */
    public DeviceInfoPresenter presenter;
    /**
     * Starts with an empty list; the usage rows reach it only through the asynchronous load
     * started at the end of initData.
     */
    public AppUsageAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new DeviceInfoPresenterImpl(this);
        binding.tvDeviceName.setText(getString(R.string.nh, Build.MODEL));
        binding.tvAndroidVersion.setText(getString(R.string.na, VersionFormatter.format(new StringBuilder(), Build.VERSION.SDK_INT, "")));
        binding.tvRam.setText(getString(R.string.ni, Formatter.formatShortFileSize(this, MemoryUtils.getTotalMemory())));

        // Stays null when reading the file fails, and that null selects the fallback text below.
        Map<String, String> cpuInfoMap = null;
        try {
            BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"));
            cpuInfoMap = new HashMap<>();
            String line;
            while ((line = br.readLine()) != null) {
                // Only the text between the first and second colon becomes the value, so a value
                // that itself holds a colon is cut short; a line such as "foo:" splits to one
                // element and is skipped.
                String[] vals = line.split(":");
                if (vals.length > 1) {
                    // Keys are trimmed and inner spaces become underscores, so "CPU architecture"
                    // is stored as CPU_architecture, which is the key read below.
                    String key = vals[0].trim().replace(" ", "_");
                    if (key.equals("model_name"))
                        key = "cpu_model";
                    String value = vals[1].trim();
                    // Repeated keys overwrite earlier ones, so when the file lists a block per
                    // core, the map keeps the values from the last block.
                    cpuInfoMap.put(key, value);
                }
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Dropping a partly filled map makes a read error show the same fallback text as an
            // unreadable file.
            cpuInfoMap = null;
        }
        if (cpuInfoMap != null) {
            // If the file has no such key, get returns null, and the fallback text is shown instead.
            String hardware = cpuInfoMap.get("Hardware");
            String architecture = cpuInfoMap.get("CPU_architecture");
            binding.tvCpu.setText(getString(R.string.ne, hardware != null ? hardware : getString(R.string.no)));
            binding.tvCpuCore.setText(getString(R.string.nf, architecture != null ? architecture : getString(R.string.no)));
        } else {
            binding.tvCpu.setText(getString(R.string.ne, getString(R.string.no)));
            binding.tvCpuCore.setText(getString(R.string.nf, getString(R.string.no)));
        }

        // getSystemService may return null, and then display stays null; both screen helpers
        // accept a null display.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = null;
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
        binding.tvScreenSize.setText(getString(R.string.nl, getScreenResolution(display)));
        binding.tvScreenResolution.setText(getString(R.string.nk, getScreenHeightWidth(display)));
        // Density comes from the resources' DisplayMetrics, not from the display read above, so it
        // is still shown when no display is available.
        binding.tvScreenDensity.setText(getString(R.string.nj, getDensityId(getResources().getDisplayMetrics().densityDpi)));

        BatteryInfo batteryInfo = new BatteryInfo(this);
        // This level is read once and passed into BatteryStatusTask; the percentage text below
        // reads getLevel again on its own.
        int level = batteryInfo.getLevel();
        DeviceInfoPresenterImpl presenterImpl = (DeviceInfoPresenterImpl) presenter;
        TaskScheduler backgroundScheduler = TaskSchedulers.io;
        // The task is built with the io scheduler and the main-thread scheduler in the chained
        // calls, and the result goes to a BatteryStatusObserver bound to the same presenter.
        new CompletableCreate(new BatteryStatusTask(presenterImpl, level))
                .OOooooo(backgroundScheduler)
                .ooooooo(UiSchedulers.mainThread())
                .Ooooooo(new BatteryStatusObserver(presenterImpl));
        binding.tvPercentBattery.setText(getString(R.string.ng, batteryInfo.getLevel()));
        boolean isCharging = false;
        int status = batteryInfo.getIntent().getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Both charging and full count as charging here, so a plugged-in phone at 100% still gets
        // the nd text rather than nc.
        if (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL) {
            isCharging = true;
        }
        String cs;

        if (isCharging) {
            cs = getString(R.string.nd);
        } else {
            cs = getString(R.string.nc);
        }
        binding.tvCharing.setText(cs);
        binding.tvTechnology.setText(getString(R.string.nb, StringSafe.safe(batteryInfo.getIntent().getStringExtra(BatteryManager.EXTRA_TECHNOLOGY))));
        binding.tvTemperature.setText(getString(R.string.nm, batteryInfo.getTemperature()));
        Intent batteryIntent = batteryInfo.getIntent();
        // When getIntent returns null, the voltage falls back to 0 instead of reading an extra.
        binding.tvVoltage.setText(getString(R.string.nn,
                batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) : 0));
        // Only a health value of 1 selects the n9 text; 0 and every other value show n_.
        switch (batteryInfo.getHealth()) {
            case 1:
                binding.tvHeath.setText(getString(R.string.n8, getString(R.string.n9)));
                break;
            case 0:
                binding.tvHeath.setText(getString(R.string.n8, getString(R.string.n_)));
                break;
            default:
                binding.tvHeath.setText(getString(R.string.n8, getString(R.string.n_)));
                break;
        }

        adapter = new AppUsageAdapter(this, new ArrayList<>());
        binding.rvAppUsage.setAdapter(adapter);
        // On API levels below 22 no usage load starts and the loading spinner is left as the
        // layout sets it, so the list stays empty.
        if (Build.VERSION.SDK_INT >= 22) {
            binding.pbLoadingAppUsage.setVisibility(View.VISIBLE);
            DeviceInfoPresenterImpl usagePresenter = (DeviceInfoPresenterImpl) presenter;
            AppUsageCallback callback = new AppUsageCallback(usagePresenter);
            AppUsageSource source = new AppUsageSource(this);
            // Same scheduler pattern as the battery task: AppUsageSource is the work, and
            // AppUsageSubscriber hands the result to the callback, which holds the presenter.
            new SingleCreate<>(source)
                    .OOooooo(backgroundScheduler)
                    .ooooooo(UiSchedulers.mainThread())
                    .Ooooooo(new AppUsageSubscriber(callback));
        }
    }

    /**
     * Returns the diagonal in inches, found by treating each side's pixel count divided by that
     * axis's dpi as a length. Example: 1080 px at 400 dpi gives 2.7 and 2400 px at 400 dpi gives
     * 6, so sqrt(7.29 + 36) is about 6.58. A null display leaves both terms at 0, so the result is
     * 0.
     */
    private float getScreenResolution(Display display) {
        Display display1 = display;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        float x = 0;
        float y = 0;
        if (display1 != null) {
            display1.getMetrics(displayMetrics);
            // Width and height each use their own dpi, because xdpi and ydpi can differ on a
            // screen.
            x = (float) Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2);
            y = (float) Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2);
        }
        return (float) (Math.sqrt(x + y));
    }

    /**
     * Builds "height x width" with height first, for example "2400x1080" on a portrait phone; a
     * null display yields the result of StringSafe.safe on an empty string.
     */
    private String getScreenHeightWidth(Display display) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (display != null) {
            display.getMetrics(displayMetrics);
            return StringSafe.safe(displayMetrics.heightPixels + "x" + displayMetrics.widthPixels);
        }
        return StringSafe.safe("");
    }

    /**
     * Maps only the exact bucket constants listed below; any other densityDpi, such as a value
     * between two buckets, leaves id null before it goes through StringSafe.safe.
     */
    private String getDensityId(int density) {
        String id = null;
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
                id = "LDPI";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                id = "MDPI";
                break;
            case DisplayMetrics.DENSITY_TV:
                id = "TVDPI";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                id = "HDPI";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                id = "XHDPI";
                break;
            // DENSITY_400 gets the label XMHDPI here, which is distinct from the XHDPI and XXHDPI
            // labels around it.
            case DisplayMetrics.DENSITY_400:
                id = "XMHDPI";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                id = "XXHDPI";
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                id = "XXXHDPI";
                break;
        }
        return StringSafe.safe(id);
    }

    @Override
    public TrackingPhoneBinding createBinding() {
        // The layout is inflated with a null parent and not attached, so the root view's own
        // layout params are not applied here.
        View rootView = getLayoutInflater().inflate(R.layout.ax, null, false);
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.cv_info_device;
        // Lookups run in a fixed order and the first missing view ends the chain. Example: if
        // tv_cpu is absent, id already holds R.id.tv_cpu, and the exception below names that view.
        CardView cvInfoDevice = (CardView) rootView.findViewById(R.id.cv_info_device);
        if (cvInfoDevice != null) {
            id = R.id.ll_battery;
            LinearLayout llBattery = (LinearLayout) rootView.findViewById(R.id.ll_battery);
            if (llBattery != null) {
                id = R.id.pb_loading;
                CustomProgress pbLoading = (CustomProgress) rootView.findViewById(R.id.pb_loading);
                if (pbLoading != null) {
                    id = R.id.pb_loading_app_usage;
                    SpinKitView pbLoadingAppUsage = (SpinKitView) rootView.findViewById(R.id.pb_loading_app_usage);
                    if (pbLoadingAppUsage != null) {
                        id = R.id.rv_app_usage;
                        RecyclerView rvAppUsage = (RecyclerView) rootView.findViewById(R.id.rv_app_usage);
                        if (rvAppUsage != null) {
                            id = R.id.toolbar;
                            ViewToolbar toolbar = (ViewToolbar) rootView.findViewById(R.id.toolbar);
                            if (toolbar != null) {
                                id = R.id.tv_android_version;
                                TextView tvAndroidVersion = (TextView) rootView.findViewById(R.id.tv_android_version);
                                if (tvAndroidVersion != null) {
                                    id = R.id.tv_charing;
                                    TextView tvCharing = (TextView) rootView.findViewById(R.id.tv_charing);
                                    if (tvCharing != null) {
                                        id = R.id.tv_cpu;
                                        TextView tvCpu = (TextView) rootView.findViewById(R.id.tv_cpu);
                                        if (tvCpu != null) {
                                            id = R.id.tv_cpu_core;
                                            TextView tvCpuCore = (TextView) rootView.findViewById(R.id.tv_cpu_core);
                                            if (tvCpuCore != null) {
                                                id = R.id.tv_device_name;
                                                TextView tvDeviceName = (TextView) rootView.findViewById(R.id.tv_device_name);
                                                if (tvDeviceName != null) {
                                                    id = R.id.tv_heath;
                                                    TextView tvHeath = (TextView) rootView.findViewById(R.id.tv_heath);
                                                    if (tvHeath != null) {
                                                        id = R.id.tv_percent_battery;
                                                        TextView tvPercentBattery = (TextView) rootView.findViewById(R.id.tv_percent_battery);
                                                        if (tvPercentBattery != null) {
                                                            id = R.id.tv_ram;
                                                            TextView tvRam = (TextView) rootView.findViewById(R.id.tv_ram);
                                                            if (tvRam != null) {
                                                                id = R.id.tv_screen_density;
                                                                TextView tvScreenDensity = (TextView) rootView.findViewById(R.id.tv_screen_density);
                                                                if (tvScreenDensity != null) {
                                                                    id = R.id.tv_screen_resolution;
                                                                    TextView tvScreenResolution = (TextView) rootView.findViewById(R.id.tv_screen_resolution);
                                                                    if (tvScreenResolution != null) {
                                                                        id = R.id.tv_screen_size;
                                                                        TextView tvScreenSize = (TextView) rootView.findViewById(R.id.tv_screen_size);
                                                                        if (tvScreenSize != null) {
                                                                            id = R.id.tv_technology;
                                                                            TextView tvTechnology = (TextView) rootView.findViewById(R.id.tv_technology);
                                                                            if (tvTechnology != null) {
                                                                                id = R.id.tv_temperature;
                                                                                TextView tvTemperature = (TextView) rootView.findViewById(R.id.tv_temperature);
                                                                                if (tvTemperature != null) {
                                                                                    id = R.id.tv_voltage;
                                                                                    TextView tvVoltage = (TextView) rootView.findViewById(R.id.tv_voltage);
                                                                                    if (tvVoltage != null) {
                                                                                        // The root view is cast to ConstraintLayout, so
                                                                                        // changing the root element of layout ax to another
                                                                                        // type would throw ClassCastException here even if
                                                                                        // every child view is present.
                                                                                        return new TrackingPhoneBinding((ConstraintLayout) rootView, cvInfoDevice,
                                                                                                llBattery, pbLoading, pbLoadingAppUsage, rvAppUsage, toolbar,
                                                                                                tvAndroidVersion, tvCharing, tvCpu, tvCpuCore, tvDeviceName,
                                                                                                tvHeath, tvPercentBattery, tvRam, tvScreenDensity, tvScreenResolution,
                                                                                                tvScreenSize, tvTechnology, tvTemperature, tvVoltage);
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
        // Reached only when a lookup returned null; getResourceName turns the last id tried into a
        // readable resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutId() {
        // Returns 0, because this screen's layout is inflated in createBinding and not given by id
        // here.
        return 0;
    }

    @Override
    public void onDestroy() {
        // presenter is null when initData never ran, and then no teardown is needed.
        if (presenter != null) {
            DeviceInfoPresenterImpl presenterImpl = (DeviceInfoPresenterImpl) presenter;
            // The flag is set before the handle is disposed; both live on the presenter that the
            // two background jobs were given.
            presenterImpl.destroyed = true;
            TaskHandle taskHandle = presenterImpl.taskHandle;
            if (taskHandle != null) {
                // taskHandle can still be null if no job has stored a handle yet, and that case is
                // skipped.
                taskHandle.dispose();
            }
        }
        // The superclass teardown runs last, after the presenter has been marked destroyed.
        super.onDestroy();
    }
}
