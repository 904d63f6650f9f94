/*
 * Keeps a foreground service running for a game session and applies battery-saving settings once
 * the charge falls to a configured threshold. A start intent supplies the target package and a
 * brightness to restore later. loadConfig runs a setup completable against the app database; on
 * success, scheduleBatteryCheck runs a brightness task and then posts a runnable three minutes
 * later. The battery receiver applies powerSaveConfig at most once per loadConfig cycle, guarded
 * by powerSaverActive. onDestroy clears the running flag, cancels notification 111, disposes
 * subscriptions, unregisters the receiver and writes the saved brightness back when permitted.
 */
package com.privetor.sn.fpslienquan.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.database.AppDataBase;
import com.privetor.sn.fpslienquan.receiver.GameBoosterReceiver;

import io.reactivex.internal.operators.completable.CompletableCreate;

import unnamed.ActionEntity;
import unnamed.AppConfig;
import unnamed.BackgroundSchedulers;
import unnamed.BrightnessRestoreTask;
import unnamed.DisposableGroup;
import unnamed.DisposableHandle;
import unnamed.MainThreadSchedulers;
import unnamed.NotificationBuilder;
import unnamed.RealTimeSetupCompletable;
import unnamed.ResultObserver;
import unnamed.ScheduleCheckRunnable;

public class ServiceRealTime extends Service {
    /**
     * Collects subscription handles from both completables so onDestroy can dispose them together.
     */
    public final DisposableGroup disposables = new DisposableGroup();

    /**
     * Brightness to restore on destroy; -1 means none was supplied, which matches the default read
     * from the start intent.
     */
    public int savedBrightness = -1;
    public String targetPackage;
    public static final int sentinelId;
    public boolean destroyed;

    static {
        sentinelId = 0;
    }

    /**
     * Threshold and target settings for the power-saver step; while it is null, the battery
     * receiver does nothing.
     */
    public ActionEntity powerSaveConfig;
    public BatteryReceiver batteryReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showForegroundNotification();
    }

    @Override
    public void onDestroy() {
        AppConfig.getInstance().setRealTimeRunning(false);

        final NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels id 111, while the foreground notification itself uses id 10.
        nm.cancel(111);
        destroyed = true;
        disposables.dispose();
        // Skipped when null; a non-null receiver must have been registered on this context, or
        // unregisterReceiver throws IllegalArgumentException.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }

        if (savedBrightness != -1) {
            // Brightness is written back only when the app may write system settings; below API 23
            // no permission check applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
                return;
            }
            final int brightness = savedBrightness;
            Settings.System.putInt(getApplicationContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            try {
                // Uses the same extra key as the VPN service; without it targetPackage is null and
                // loadConfig returns at once.
                targetPackage = intent.getStringExtra("k_extra_pakagename");
                // A missing extra yields -1, so a later start without brightness clears any
                // earlier saved value.
                savedBrightness = intent.getIntExtra("k_extra_brightness", -1);
                loadConfig();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public final void loadConfig() {
        if (TextUtils.isEmpty(targetPackage)) {
            return;
        }
        // Reset so that a new session can apply the power-saver settings again.
        powerSaverActive = false;
        // Reposts the notification so its title now includes the target app's label.
        showForegroundNotification();
        AppDataBase db = AppDataBase.getInstance(this);
        RealTimeSetupCompletable completable = new RealTimeSetupCompletable(this, db);
        // Setup runs on the IO scheduler and its result returns on the main thread. Only
        // completion starts the battery check, so a failed setup never schedules it.
        new CompletableCreate(completable)
                .subscribeOn(BackgroundSchedulers.IO)
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onSubscribe(DisposableHandle d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        scheduleBatteryCheck();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public final void showForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        String CHANNEL_ID = getString(R.string.b3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.eo);
        String title = getString(R.string.b5, getString(R.string.b3), "");
        if (!TextUtils.isEmpty(targetPackage)) {
            PackageManager pm = getPackageManager();
            try {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(targetPackage, 0);
                String appName = (String) pm.getApplicationLabel(applicationInfo);
                title = getString(R.string.b5, getString(R.string.b3), appName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        remoteViews.setTextViewText(R.id.tv_app_name, title);

        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.cx);
        Intent intentReceiver = new Intent(this, GameBoosterReceiver.class);
        // Shares request code 222 and the component with the VPN's close action; this intent has
        // no extras, and with FLAG_UPDATE_CURRENT it replaces the extras on that shared
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(this, 222, intentReceiver, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.iv_close, pendingIntent);

        NotificationBuilder mBuilder = new NotificationBuilder(this, CHANNEL_ID);
        mBuilder.notification.icon = R.drawable.i_;
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(getString(R.string.kp));
        mBuilder.setLargeIcon(largeIcon);
        mBuilder.contentView = remoteViews;
        mBuilder.addAction(R.drawable.cx, "Close", pendingIntent);
        mBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        mBuilder.build();
        if (Build.VERSION.SDK_INT >= 23) {
            mBuilder.color = getResources().getColor(R.color.fc, null);
        }

        // Unlike the VPN service, this calls startForeground on every API level and skips a
        // separate notify.
        startForeground(10, mBuilder.build());
    }

    public final void scheduleBatteryCheck() {
        // Nothing is scheduled when real-time mode is disabled in config.
        if (!AppConfig.getInstance().isRealTimeEnabled()) {
            return;
        }

        BrightnessRestoreTask completable = new BrightnessRestoreTask(this);
        new CompletableCreate(completable)
                .subscribeOn(BackgroundSchedulers.IO)
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onSubscribe(DisposableHandle d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        // Once the task completes, ScheduleCheckRunnable receives this service and
                        // runs on the main looper 180,000 ms (3 minutes) later.
                        new Handler(Looper.getMainLooper()).postDelayed(new ScheduleCheckRunnable(ServiceRealTime.this), 180_000L);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public boolean powerSaverActive;

    /**
     * An inner class so it can read the service's powerSaveConfig and powerSaverActive fields.
     */
    public class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (powerSaveConfig == null) {
                return;
            }

            // Only the first qualifying broadcast after loadConfig applies the settings.
            if (powerSaverActive) {
                return;
            }

            BatteryManager bm = (BatteryManager) context.getSystemService(BATTERY_SERVICE);
            // BATTERY_PROPERTY_CAPACITY is the remaining charge in percent; for example, 15 with a
            // threshold of 20 passes, since 15 <= 20.
            int batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

            if (batLevel <= powerSaveConfig.batteryThreshold) {
                // Set first, so later battery broadcasts in the same session skip every write
                // below.
                powerSaverActive = true;

                int brightness = powerSaveConfig.brightness;
                Settings.System.putInt(context.getApplicationContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);

                int volume = powerSaveConfig.volume;
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                audioManager.setRingerMode(3);
                // The configured value is a stream volume index for music, not a percentage.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_VIBRATE);

                int screenTimeout = powerSaveConfig.screenTimeout;
                // SCREEN_OFF_TIMEOUT is in milliseconds, so a config value of 30000 means 30
                // seconds.
                Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, screenTimeout);
                if (powerSaveConfig.disableBluetooth) {
                    // Bluetooth is turned off only when an adapter exists and is on; onDestroy
                    // restores brightness alone, not this or the settings below.
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                        bluetoothAdapter.disable();
                    }
                }
                if (powerSaveConfig.disableSound) {
                    // Writing 0 turns the matching system setting off.
                    Settings.System.putInt(context.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0);
                }
                if (powerSaveConfig.disableHaptic) {
                    Settings.System.putInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
                }
            }
        }
    }
}
