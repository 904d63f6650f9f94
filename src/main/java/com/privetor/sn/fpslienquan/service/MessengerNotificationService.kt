package com.privetor.sn.fpslienquan.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import com.privetor.sn.fpslienquan.ui.disturb.DisturbActivity
import unnamed.AppJunkInfo
import unnamed.AppJunkStorage
import unnamed.KvStore
import unnamed.PendingAction

/**
 * While KEY_ENABLE_DISTURB is on, removes clearable notifications and keeps a copy of each per
 * package.
 */
class MessengerNotificationService : NotificationListenerService() {

    val binder = LocalBinder()

    override fun onBind(intent: Intent): IBinder? {
        // Only binds whose action is DisturbActivity's class name get the local binder. Other
        // binds go to super so listener callbacks keep working.
        return if (DisturbActivity::class.java.name == intent.action) {
            binder
        } else {
            super.onBind(intent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The copies kept before a restart come back (without their PendingIntents).
        notificationsByPackage.putAll(AppJunkStorage.loadAppJunks(this))
    }

    override fun onDestroy() {
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Id 111 is also cancelled in ServiceRealTime.onDestroy.
        notificationManager.cancel(111)
        super.onDestroy()
    }

    /**
     * Keyed by the posting package. Held only in this instance and written out in full on every
     * change.
     */
    val notificationsByPackage = HashMap<String, AppJunkInfo>()

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)

        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        val kvStore = KvStore.instance!!
        val enable = kvStore.mmkv.getBoolean("KEY_ENABLE_DISTURB", false)
        if (!enable) {
            return
        }
        // Ongoing or non-clearable notifications are left untouched.
        if (!sbn.isClearable || sbn.isOngoing) {
            return
        }
        // The notification is removed before its content is read; sbn still holds the notification
        // object.
        this.cancelNotification(sbn.key)

        val notification = sbn.notification
        val title = notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
        var text = notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""
        val packageName = sbn.packageName
        val time = notification.`when`
        val pendingIntent = notification.contentIntent

        // Handle the title and body for different notification styles
        var titleStr = title
        var bodyStr = text

        if (TextUtils.isEmpty(titleStr)) {
            titleStr = notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT)?.toString() ?: ""
        }
        if (TextUtils.isEmpty(bodyStr)) {
            notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)?.let {
                if (it.isNotEmpty()) {
                    bodyStr = "$bodyStr ${it[0]}"
                }
            }
            notification.extras.getParcelableArray(Notification.EXTRA_MESSAGES)?.let {
                if (it.isNotEmpty()) {
                    bodyStr = "$bodyStr ${(it[0] as? Bundle)?.getCharSequence("text") ?: ""}"
                }
            }
            notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)?.let {
                if (it.isNotEmpty()) {
                    bodyStr = it.toString()
                }
            }
        }

        // Create a new PendingAction object
        val pendingAction = PendingAction().apply {
            this.requestCode = sbn.id
            this.title = titleStr
            // channel gets the body; packageName is the posting package.
            this.channel = bodyStr
            this.pendingIntent = pendingIntent
            this.time = time
            this.packageName = packageName
        }


        // Get or create the AppJunkInfo for this package
        val notificationInfo = this.notificationsByPackage[sbn.packageName]
            // Get or create the AppJunkInfo for this package
            ?: this.notificationsByPackage[sbn.packageName]
            ?: run {
                val appId = sbn.packageName
                AppJunkInfo().apply {
                    // appName starts as the package id and stays that way if the lookup fails.
                    this.appName = appId

                    val pm: PackageManager = packageManager

                    try {
                        // Get application info
                        val appInfo: ApplicationInfo = pm.getApplicationInfo(appId, 0)

                        // Get application name
                        val appName = pm.getApplicationLabel(appInfo).toString()
                        // Get application icon
                        val appIcon: Drawable = pm.getApplicationIcon(appId)
                        // Set application name and icon to AppJunkInfo
                        this.icon = appIcon
                        // packageName receives the label while appName keeps the package id, the
                        // reverse of the field names.
                        this.packageName = appName
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }

        // If the notification is not already in the list, add it
        if (!notificationInfo.items.contains(pendingAction)) {
            // Index 0 keeps the newest entry first. An entry already present by equality is not
            // added again.
            notificationInfo.items.add(0, pendingAction)
        }

        // Update the notificationsByPackage map
        this.notificationsByPackage[sbn.packageName] = notificationInfo
        // The whole map is stored on every posted notification, not just the changed package.
        AppJunkStorage.storeAppJunks(this, notificationsByPackage)

        // c.  Gửi broadcast thông báo cho các đối tượng bên ngoài biết là nội dung dữ liệu đã thay đổi
        // Gửi Broadcast thông báo sự thay đổi nội dung dữ liệu
        val intent = Intent().apply {
            // Sent with action "UI" and no target package, so any receiver registered for that
            // action gets it.
            action = "UI"
        }

        sendBroadcast(intent)
    }

    inner class LocalBinder : Binder() {
        fun getService(): MessengerNotificationService = this@MessengerNotificationService
    }
}
