/*
 * Runs a boost job on each start command, then sets an alarm-clock alarm that starts the service
 * again, so it keeps restarting at the interval read from the key-value store. onCreate posts an
 * ongoing, low-importance notification with an indeterminate progress bar. On Android O and later
 * it also makes the service foreground under the same notification id. The boost completable runs
 * on the io scheduler and its result is observed on the main thread. The shared disposable
 * container is disposed in onDestroy.
 */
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
import com.privetor.sn.fpslienquan.ui.home.HomeActivity;

import androidx.core.app.NotificationCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.schedulers.Schedulers;

import unnamed.BoostCompletable;
import unnamed.KvStore;
import unnamed.SchedulerBoostObserver;

public class SchedulerBoostService extends Service {
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String CHANNEL_ID = getString(R.string.old2_auto_boost_channel);
        // Notification channels exist only from API 26; the channel id also serves as its
        // user-visible name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }


        final Intent notificationIntent = new Intent(this, HomeActivity.class);
        // Tapping the notification opens the home activity; FLAG_IMMUTABLE is required for
        // PendingIntents on apps targeting API 31 and later.
        final PendingIntent pIntent = PendingIntent.getActivity(this, 11101, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        mBuilder.setSmallIcon(R.drawable.old2_dot);

        mBuilder.setContentTitle(getString(R.string.old2_auto_boost_notify));
        // Max 100, progress 20, indeterminate true, so the bar animates continuously instead of
        // showing 20 percent.
        mBuilder.setProgress(100, 20, true);
        mBuilder.setContentIntent(pIntent);
        mBuilder.setOngoing(true);
        mBuilder.build();
        if (Build.VERSION.SDK_INT >= 23) {
            // getColor with a theme argument exists only from API 23, hence the version check.
            mBuilder.setColor(getResources().getColor(R.color.old2_accent, null));
        }

        // notify and startForeground use the same id 11121, so the foreground call takes over the
        // posted notification instead of adding a second one.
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

        // The boost work runs off the main thread, and the observer receives completion or error
        // on the main thread.
        BoostCompletable boostCompletable = new BoostCompletable(this);
        new CompletableCreate(boostCompletable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SchedulerBoostObserver(this));

        // The interval is in milliseconds and is added to the current wall-clock time; for
        // example, 1,800,000 ms fires the alarm 30 minutes after this call.
        long alarmDelay = KvStore.getInstance().getBoostIntervalMillis();
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent serviceIntent = new Intent(this, SchedulerBoostService.class);
        int FLAG = PendingIntent.FLAG_UPDATE_CURRENT;
        // A fixed request code with FLAG_UPDATE_CURRENT yields an equal PendingIntent on every
        // start, so the new alarm replaces the previous one and only one restart is pending.
        PendingIntent pendingIntent = PendingIntent.getService(this, 11121, serviceIntent, FLAG | PendingIntent.FLAG_IMMUTABLE);

        // Restart this service after the configured delay
        AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(System.currentTimeMillis() + alarmDelay, pendingIntent);
        // The same pending intent is both the alarm-clock show intent and the operation; when it
        // fires, onStartCommand runs again and schedules the next alarm, which forms the repeating
        // cycle.
        alarmManager.setAlarmClock(info, pendingIntent);
        return super.onStartCommand(intent, flags, startId);
    }
}
