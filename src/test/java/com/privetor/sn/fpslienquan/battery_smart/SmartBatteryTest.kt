package com.privetor.sn.fpslienquan.battery_smart

import android.app.ActivityManager
import android.content.Context
import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.ui.result.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityResultBinding

@RunWith(RobolectricTestRunner::class)
class SmartBatteryTest {
    @Test
    fun smartBatteryStopsRunningAppsAndReportsHowMany() {
        val home = AppFlow.openHome()
        AppFlow.install("com.example.chat", "Chat")
        AppFlow.install("com.example.maps", "Maps")
        AppFlow.tap(home, "Dashboard")
        AppFlow.tap(home, "Battery")
        val battery = AppFlow.next(home)
        assertEquals("com.example.maps", shadowOf(battery.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).backgroundPackage)
        val result = (AppFlow.next(battery) as ResultActivity).binding as ActivityResultBinding
        assertEquals("2 apps stopped to save battery", "${result.titleText.text} ${result.contentText.text}")
    }
}
