package com.privetor.sn.fpslienquan.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.main.HomeActivity;

import io.reactivex.internal.operators.completable.CompletableCreate;

import unnamed.AppConfig;
import unnamed.BackgroundSchedulers;
import unnamed.BoostCompletable;
import unnamed.BoostObserver;
import unnamed.DisposableGroup;
import unnamed.MainThreadSchedulers;
import unnamed.NotificationBuilder;

/**
 * Foreground service that runs a boost on every start and re-arms itself through an alarm clock,
 * so it starts again after each configured delay.
 */
public class SchedulerBoostService extends Service {
    public final DisposableGroup disposables = new DisposableGroup();

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String CHANNEL_ID = getString(R.string.b3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }


        final Intent notificationIntent = new Intent(this, HomeActivity.class);
        // Tapping the notification opens HomeActivity; request code 11101 keeps this PendingIntent
        // apart from the service's alarm intent.
        final PendingIntent pIntent = PendingIntent.getActivity(this, 11101, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationBuilder mBuilder = new NotificationBuilder(this, CHANNEL_ID);
        mBuilder.notification.icon = R.drawable.i_;

        mBuilder.setContentTitle(getString(R.string.kn));
        mBuilder.progressMax = 100;
        mBuilder.progress = 20;
        mBuilder.progressIndeterminate = true;
        mBuilder.contentIntent = pIntent;
        mBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        mBuilder.build();
        if (Build.VERSION.SDK_INT >= 23) {
            mBuilder.color = getResources().getColor(R.color.fc, null);
        }

        // ID 11121 is used for both notify and startForeground, so there is one notification, not
        // two.
        notificationManager.notify(11121, mBuilder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(11121, mBuilder.build());
        }
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Each start runs a boost on the IO scheduler, with results observed on the main thread.
        BoostCompletable boostCompletable = new BoostCompletable(this);
        new CompletableCreate(boostCompletable)
                .subscribeOn(BackgroundSchedulers.IO)
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new BoostObserver(this));

        long alarmDelay = AppConfig.getInstance().getAlarmDelay();
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent serviceIntent = new Intent(this, SchedulerBoostService.class);
        int FLAG = PendingIntent.FLAG_UPDATE_CURRENT;
        // Same request code and FLAG_UPDATE_CURRENT on every start, so the new alarm replaces the
        // pending one rather than adding another.
        PendingIntent pendingIntent = PendingIntent.getService(this, 11121, serviceIntent, FLAG);

        // Restart this service after the configured delay
        AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(System.currentTimeMillis() + alarmDelay, pendingIntent);
        alarmManager.setAlarmClock(info, pendingIntent);
        return super.onStartCommand(intent, flags, startId);
    }
}
