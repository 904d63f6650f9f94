package com.privetor.sn.fpslienquan.smart_mode

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.provider.Settings
import com.privetor.sn.fpslienquan.AppFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryModeTest {
    @Test
    fun aModeIsAppliedOnceWritingSettingsIsAllowed() {
        val home = AppFlow.openHome()
        AppFlow.tap(home, "Battery modes")
        val modes = AppFlow.next(home)
        val appOps = shadowOf(modes.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), modes.packageName, AppOpsManager.MODE_ERRORED)
        AppFlow.tap(modes, "Normal")
        val request = shadowOf(modes).nextStartedActivityForResult
        assertEquals(listOf(Settings.ACTION_MANAGE_WRITE_SETTINGS, "package:" + modes.packageName, 1101),
            listOf(request.intent.action, request.intent.dataString, request.requestCode))
        fun applied() = listOf(Settings.System.SCREEN_BRIGHTNESS, Settings.System.SCREEN_OFF_TIMEOUT,
            Settings.System.SCREEN_BRIGHTNESS_MODE).map { Settings.System.getInt(modes.contentResolver, it, -1) }
        val normal = listOf(128, 30_000, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
        assertNotEquals(normal, applied())

        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), modes.packageName, AppOpsManager.MODE_ALLOWED)
        AppFlow.tap(modes, "Normal")
        assertEquals(normal, applied())
    }
}
