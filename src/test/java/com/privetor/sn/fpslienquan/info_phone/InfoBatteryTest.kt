package com.privetor.sn.fpslienquan.info_phone

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.ui.info_phone.InfoBatteryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityInfoBatteryBinding

@RunWith(RobolectricTestRunner::class)
class InfoBatteryTest {
    @Test
    fun phoneInformationShowsBatteryAndDeviceFacts() {
        val home = AppFlow.openHome()
        AppFlow.app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 312)
            .putExtra("voltage", 4100).putExtra("technology", "Li-ion").putExtra("health", BatteryManager.BATTERY_HEALTH_GOOD))
        val battery = shadowOf(AppFlow.app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 3_000_000)
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 75)
        AppFlow.tap(home, "Phone information")
        val b = (AppFlow.next(home) as InfoBatteryActivity).binding as ActivityInfoBatteryBinding
        assertEquals(listOf("31°C", "4100 mV", "4000 mAh", "Good", "Li-ion", "35"),
            listOf(b.temperatureView, b.voltageView, b.capacityView, b.healthView, b.technologyView, b.sdkView).map { it.text.toString() })
    }
}
