package com.privetor.sn.fpslienquan.features;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.os.Looper;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.accessibility.AccessibilityActivity;
import com.privetor.sn.fpslienquan.features.auto_boost_ram.AutoBoostRamActivity;
import com.privetor.sn.fpslienquan.features.deep_sleep.batterymonitor.ForceStopService;
import com.privetor.sn.fpslienquan.features.disturb.ListDisturbActivity;
import com.privetor.sn.fpslienquan.features.free_base.FreeFireActivity;
import com.privetor.sn.fpslienquan.features.tracking_phone.battery_mode.BatteryModeActivity;
import com.privetor.sn.fpslienquan.features.tracking_phone.battery_mode.BatterySaveActivity;
import com.privetor.sn.fpslienquan.receiver.TurnOffReceiver;
import com.privetor.sn.fpslienquan.services.SchedulerBoostService;
import com.privetor.sn.fpslienquan.services.controler.AccessibilityControllerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import unnamed.*;

/** The old version's Free Fire, assistive button, blocked apps, battery and auto boost screens, each started by intent. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensPart2Test {
    Application app = RuntimeEnvironment.getApplication();
    KvStore kv;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        KvStore.instance = null;
        kv = KvStore.getInstance();
    }

    // A launchable, running user app "com.game".
    void installGame() {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.game";
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = "com.game";
        shadowOf(app.getPackageManager()).installPackage(p);
        ResolveInfo r = new ResolveInfo();
        r.activityInfo = new ActivityInfo();
        r.activityInfo.packageName = "com.game";
        r.activityInfo.applicationInfo = p.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), r);
    }

    @Test
    public void freeFireChoicesSavedAndReset() {
        kv.prefs.putBoolean("key_free_fire_remember", true);
        kv.prefs.putString("key_free_fire_fps", "60 FPS");
        FreeFireActivity a = Robolectric.buildActivity(FreeFireActivity.class).setup().get();
        ActivityFreeFireBinding b = (ActivityFreeFireBinding) a.binding;
        assertEquals("60 FPS", b.tvFreeFireFps.getText().toString());
        b.tvFreeFireReset.performClick();
        assertEquals(a.getString(R.string.old2_ff_default), b.tvFreeFireFps.getText().toString());
    }

    @Test
    public void assistiveButtonStartsAndStops() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, ForceStopService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
        kv.storage.putBoolean("key_switch_accessibility", true);
        Robolectric.buildActivity(AccessibilityActivity.class).setup();
        assertEquals(AccessibilityControllerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        ServiceController<AccessibilityControllerService> c = Robolectric.buildService(AccessibilityControllerService.class).create();
        assertNotNull(shadowOf(c.get()).getLastForegroundNotification());
        new TurnOffReceiver().onReceive(app, new Intent());
        assertEquals(AccessibilityControllerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        c.destroy();
        assertFalse(kv.isAccessibilityOn());
    }

    @Test
    public void blockedAppsSaved() {
        installGame();
        ListDisturbActivity a = Robolectric.buildActivity(ListDisturbActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, a.adapter.items.size());
        a.adapter.items.get(0).checked = true;
        a.onBackPressed();
        assertEquals("com.game", kv.getDisturbApps().get(0).packageName);
    }

    @Test
    public void batteryValuesFromBatteryIntent() {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion").putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        BatteryModeActivity a = Robolectric.buildActivity(BatteryModeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BatteryModeBinding b = (BatteryModeBinding) a.binding;
        assertEquals("Voltage: 4100 mV", b.tvVoltage.getText().toString());
        assertEquals("Technology: Li-ion", b.tvTechnology.getText().toString());
        assertEquals("80%", b.tvPercentBattery.getText().toString());
        BatterySaveActivity s = Robolectric.buildActivity(BatterySaveActivity.class).setup().get();
        assertEquals(3, ((BatterySaveBinding) s.binding).rvBattery.getAdapter().getItemCount());
    }

    @Test
    public void autoBoostArmsAlarmAndServiceBoosts() {
        installGame();
        kv.setVipSubscribe(true);
        kv.preferences.putBoolean("key_enable_auto_boost", true);
        Robolectric.buildActivity(AutoBoostRamActivity.class).setup();
        AlarmManager am = app.getSystemService(AlarmManager.class);
        assertNotNull(shadowOf(am).getNextScheduledAlarm());

        SchedulerBoostService s = Robolectric.buildService(SchedulerBoostService.class).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.game", shadowOf(app.getSystemService(ActivityManager.class)).getBackgroundPackage());
        assertTrue(shadowOf(s).isStoppedBySelf());
        assertNotNull(shadowOf(am).getNextScheduledAlarm());
    }
}
