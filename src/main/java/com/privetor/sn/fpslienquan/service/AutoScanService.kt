/*
 * Runs an automatic junk scan as a foreground service and reschedules itself through an
 * AlarmManager broadcast. onCreate posts the ongoing notification, sets the next alarm, then
 * starts three repository scans. Each completion callback adds its items to cleanItems when its
 * setting is on, always increments completedScans and calls updateListClean. Only when the count
 * reaches three does updateListClean run the repository's junk processing, add up the sizes and
 * either post a result notification or just stop. repository is lateinit and is read in onCreate,
 * so it must be assigned before then; this class does not assign it.
 */
package com.privetor.sn.fpslienquan.service

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.text.format.Formatter
import com.privetor.sn.fpslienquan.R
import androidx.core.app.NotificationCompat
import com.privetor.sn.fpslienquan.receiver.AutoScanReceiver
import unnamed.AppInfo
import unnamed.BaseService
import unnamed.CachedAppScanner
import unnamed.JunkCleanAppItem
import unnamed.JunkCleanOptions
import unnamed.KvStore

class AutoScanService : BaseService() {

    companion object {
        const val DEFAULT_ID = 0
        fun updateListClean(context: AutoScanService) {
            // Calls made before all three scans finish return without doing anything. The equality
            // check also means a fourth call would not run the processing again.
            if (context.completedScans == 3) {
                // cleanItems passes through cleanJunkList, and its output goes to processJunkList,
                // whose last lambda receives the final list summed here.
                context.repository.cleanJunkList(context.cleanItems) {
                    context.repository.processJunkList(it, {}) {
                        var totalSize = 0L
                        // Only the three listed item types count, and a null size adds 0.
                        it.forEach {
                            if (it is JunkCleanOptions) {
                                totalSize += it.size ?: 0L
                            }
                            if (it is JunkCleanAppItem) {
                                totalSize += it.size ?: 0L
                            }
                            if (it is AppInfo) {
                                totalSize += it.size ?: 0L
                            }

                        }
                        // When auto scan is off, the foreground notification is removed and no
                        // result is posted.
                        // The service stops itself either way, so the next alarm starts it afresh.
                        if (!context.settings.enabled) {
                            context.stopForeground(true);
                            context.stopSelf()
                        } else {
                            // The channel is created again with the same id, which has no effect
                            // if it already exists.
                            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            val channelId = context.getString(R.string.b4)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW)
                                notificationManager.createNotificationChannel(channel)
                            }

                            var notification = NotificationCompat.Builder(context, channelId)

                            notification.apply {
                                setSmallIcon(R.drawable.m0)
                                setContentTitle(context.getString(R.string.bn))
                                setContentText(Formatter.formatShortFileSize(context, totalSize) + " " + context.getString(R.string.ck))
                            }
                            // Build new notification and send it
                            notification.build();
                            // The id comes from the current time, so each run posts a new
                            // notification instead of replacing the last one.
                            notificationManager.notify(System.currentTimeMillis().toInt(), notification.build())
                            // This removes only the ongoing notification with id 10; the result
                            // notification posted above stays.
                            context.stopForeground(true);
                            context.stopSelf()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = getString(R.string.b4)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }

        var notification = NotificationCompat.Builder(this, channelId)

        notification.apply {
            setSmallIcon(R.drawable.m0)
            setContentTitle(getString(R.string.bp))
            setContentText(getString(R.string.bo))
        }
        // Run as a foreground service
        notification.build();
        // A fixed id of 10 lets stopForeground(true) remove this notification later.
        startForeground(10, notification.build());

        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(this, AutoScanReceiver::class.java)
        // Request code 119 and the same Intent make cancel and setExact refer to the same
        // PendingIntent. From API 31 a mutability flag must be given.
        val pendingIntent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                PendingIntent.getBroadcast(this, 119, alarmIntent, PendingIntent.FLAG_MUTABLE)
            }
            else -> PendingIntent.getBroadcast(this, 119, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT)
        }

        // Hủy lịch quét đã đặt trước đó
        // Cancel the previously scheduled scan
        alarmManager.cancel(pendingIntent)

        // Bắt đầu tiến trình quét (mỗi ngày, 2 ngày, 3 ngày, 7 ngày)
        // Scan process (every day, 2 days, 3 days, 7 days)
        val triggerTime = System.currentTimeMillis() + when (settings.time.ordinal) {
            0 -> AlarmManager.INTERVAL_DAY
            1 -> AlarmManager.INTERVAL_DAY * 2
            2 -> AlarmManager.INTERVAL_DAY * 3
            3 -> AlarmManager.INTERVAL_DAY * 7
            else -> throw NoWhenBranchMatchedException()
        }

        // The next run is scheduled only when scanLogs is on; otherwise the alarm stays cancelled.
        if (settings.scanLogs) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
        } else {
            alarmManager.cancel(pendingIntent)
        }

        // scanPackages returns its items in the trailing lambda, while the two calls below return
        // them in their first lambda. Whatever order the scans finish in, the counter reaches
        // three only after all three have reported.
        repository.scanPackages(this, {

        }) {
            if (settings.scanCaches) {
                cleanItems.addAll(it);
            }

            completedScans++;
            updateListClean(this);
        }

        repository.loadInstalledApps(this, {
            if (settings.scanApks) {
                cleanItems.addAll(it);
            }

            completedScans++;
            updateListClean(this);
        }, {

        })

        repository.scanPhoneCache(this, {
            if (settings.scanImages) {
                cleanItems.addAll(it);
            }

            completedScans++;
            updateListClean(this);
        }, {

        })
    }


    /**
     * The settings are read from KvStore once, when the service object is constructed.
     */
    val settings = KvStore.getInstance().autoScanConfig;
    /**
     * Holds mixed item types from all three scans until updateListClean passes them on.
     */
    var cleanItems: MutableList<Any> = arrayListOf()
    var completedScans = 0;
    lateinit var repository: CachedAppScanner;

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The service cannot be bound; it runs only as a started service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null;
    }


}
