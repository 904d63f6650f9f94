package com.privetor.sn.fpslienquan.game

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.service.MessengerNotificationService
import com.privetor.sn.fpslienquan.ui.disturb.DisturbActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DisturbTest {
    /** The system hands the listener a notification that the chat app posted. */
    private fun post(service: MessengerNotificationService, id: Int, title: String, style: NotificationCompat.Style? = null) {
        val n = NotificationCompat.Builder(AppFlow.app, "c").setContentTitle(title).setContentText(if (style == null) "see you at 8" else null)
            .setStyle(style)
            .setContentIntent(PendingIntent.getActivity(AppFlow.app, id, Intent("chat.OPEN"), PendingIntent.FLAG_IMMUTABLE)).build()
        val sbn = StatusBarNotification("com.chat", "com.chat", id, null, 10123, 0, 0, n, Process.myUserHandle(), 0L)
        shadowOf(service).addActiveNotification(sbn)
        service.onNotificationPosted(sbn)
        AppFlow.idle()
    }

    @Test
    fun theCleanerSwallowsOtherAppsNotificationsAndListsThemByApp() {
        shadowOf(AppFlow.app.packageManager).run {
            installPackage(PackageInfo().apply {
                packageName = "com.chat"
                applicationInfo = ApplicationInfo().apply { packageName = "com.chat"; nonLocalizedLabel = "Chat" }
            })
            setApplicationIcon("com.chat", ColorDrawable())
        }
        val home = AppFlow.openHome()
        val listener = ComponentName(home, MessengerNotificationService::class.java)
        Settings.Secure.putString(home.contentResolver, "enabled_notification_listeners", listener.flattenToString())
        val service = Robolectric.buildService(MessengerNotificationService::class.java).create().get()
        shadowOf(AppFlow.app).setComponentNameAndServiceForBindService(listener, service.onBind(Intent(DisturbActivity::class.java.name)))
        AppFlow.idle(300)
        AppFlow.tap(home, "Dashboard")
        AppFlow.tap(home, "Notification cleaner")
        val disturb = AppFlow.next(home)
        AppFlow.tap(disturb, "Clean up notifications")
        post(service, 7, "Hi")
        assertTrue(service.activeNotifications.isEmpty())
        assertTrue(AppFlow.texts(disturb).containsAll(listOf("Chat", "1 notifications", "Hi", "see you at 8")))
        // A long message comes as big text only.
        post(service, 9, "Plan", NotificationCompat.BigTextStyle().bigText("meet at the station"))
        assertTrue(AppFlow.texts(disturb).containsAll(listOf("2 notifications", "Plan", "meet at the station")))

        AppFlow.tap(disturb, "Hi")
        val detail = AppFlow.next(disturb)
        AppFlow.tap(detail, "Open")
        assertEquals("chat.OPEN", shadowOf(AppFlow.app).nextStartedActivity.action)

        // Switched off, the cleaner lets notifications be.
        AppFlow.tap(disturb, "Clean up notifications")
        post(service, 8, "Later")
        assertEquals(1, service.activeNotifications.size)
        // Closed, neither screen keeps the service bound.
        AppFlow.close(detail)
        AppFlow.close(disturb)
        assertTrue(shadowOf(AppFlow.app).boundServiceConnections.isEmpty())
    }
}
