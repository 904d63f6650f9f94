package com.privetor.sn.fpslienquan.game

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Environment
import com.android.billingclient.api.Purchase
import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.AutoScanSize
import com.privetor.sn.fpslienquan.model.enums.AutoScanTime
import com.privetor.sn.fpslienquan.service.AutoScanService
import com.privetor.sn.fpslienquan.ui.auto_scan.AutoScanActivity
import com.privetor.sn.fpslienquan.ui.iap.IAPActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BillingClientWrapperImpl
import unnamed.BillingManager
import unnamed.BillingResult
import unnamed.KvStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AutoScanTest {
    @Test
    fun aVipSchedulesAutoScanWhichScansNotifiesAndRearms() {
        val home = AppFlow.openHome()
        File(Environment.getExternalStorageDirectory(), "Download/old.apk").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3000)) }
        AppFlow.idle(300)
        AppFlow.tap(home, "Auto scan")
        val iap = AppFlow.next(home)
        assertTrue(iap is IAPActivity)
        (BillingManager.instance!!.client as BillingClientWrapperImpl).purchasesListener
            .onPurchasesUpdated(BillingResult(), listOf(Purchase(Purchase.PurchaseState.PURCHASED)))
        iap.finish()
        AppFlow.tap(home, "Auto scan")
        val scan = AppFlow.next(home) as AutoScanActivity
        scan.findViewById<android.view.View>(R.id.iv_time_1).performClick()
        scan.findViewById<android.view.View>(R.id.iv_size_2).performClick()
        AppFlow.tap(scan, "Scan APK files")
        AppFlow.tap(scan, "Scan app caches")
        AppFlow.tap(scan, "Scan thumbnails and images")
        AppFlow.tap(scan, "Scan on a schedule")
        assertTrue(AppFlow.texts(scan).containsAll(listOf("Scan every 2 days", "Notify when junk is over 100 MB")))
        with(KvStore.getInstance().autoScanConfig) { assertEquals(listOf(AutoScanTime.DAYS_2, AutoScanSize.MB_100, true), listOf(time, size, scanLogs)) }

        // The service scans, totals the junk, notifies and sets the next scan.
        val start = shadowOf(AppFlow.app).nextStartedService
        val now = System.currentTimeMillis()
        val service = Robolectric.buildService(AutoScanService::class.java, start).create().get()
        AppFlow.idle()
        val done = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single().extras
        assertEquals("Auto scan finished" to "3.0 kB", "${done.getCharSequence("android.title")}" to "${done.getCharSequence("android.text")}".substringBefore(" of"))
        val alarm = shadowOf(service.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertTrue(alarm.triggerAtTime - now - AlarmManager.INTERVAL_DAY * 2 in 0..5000)
        alarm.operation!!.send()
        AppFlow.idle()
        assertEquals(AutoScanService::class.java.name, shadowOf(AppFlow.app).nextStartedService.component!!.className)
    }
}
