package com.privetor.sn.fpslienquan.home

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.provider.DocumentsContract
import com.privetor.sn.fpslienquan.AppFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private fun opens(home: Activity, text: String) = AppFlow.tap(home, text).let { AppFlow.opened(home) }

    @Test
    fun everyToolkitAndDashboardEntryOpensItsScreen() {
        val home = AppFlow.openHome()
        val toolkits = linkedMapOf(
            "Go Premium" to "IAPActivity", "Auto scan" to "IAPActivity", "Media vault" to "MediaVaultLockScreenActivity",
            "Game booster" to "GameBoosterActivity", "Hibernate apps" to "HibernateInitActivity",
            "Battery modes" to "SmartBatteryModeActivity", "CPU cooler" to "CpuCoolActivity",
            "Phone information" to "InfoBatteryActivity", "Battery information" to "InfoBatteryActivity",
        )
        for ((text, screen) in toolkits) assertEquals(text, screen, opens(home, text))

        shadowOf(home.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
        AppFlow.tap(home, "Dashboard")
        assertEquals("75%", AppFlow.texts(home)[0])
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data")
        home.contentResolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        AppFlow.store().encode("k_document_file_permission", tree.toString())
        val dashboard = linkedMapOf(
            "Clean junk" to "BoostCleanActivity", "Clean" to "BoostCleanActivity", "Boost" to "RamOptimizeActivity",
            "Battery" to "SmartBatteryActivity", "Deep scan" to "DeepCleanActivity",
            "Notification cleaner" to "DisturbActivity", "Go Premium" to "IAPActivity",
        )
        for ((text, screen) in dashboard) assertEquals(text, screen, opens(home, text))
        AppFlow.tap(home, "Settings")
        assertEquals("IAPActivity", opens(home, "Upgrade"))
        assertEquals("AboutActivity", opens(home, "About"))
        for ((text, action) in listOf("Share the app" to Intent.ACTION_SEND, "Send feedback" to Intent.ACTION_CHOOSER)) {
            AppFlow.tap(home, text)
            assertEquals(action, shadowOf(home).nextStartedActivity.action)
        }
    }
}
