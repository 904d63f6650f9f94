package com.privetor.sn.fpslienquan.result

import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.ui.result.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ActivityResultBinding

@RunWith(RobolectricTestRunner::class)
class ResultTest {
    @Test
    fun theResultListOpensTheTools() {
        val home = AppFlow.openHome()
        AppFlow.tap(home, "Dashboard")
        AppFlow.tap(home, "Battery")
        val result = AppFlow.next(AppFlow.next(home)) as ResultActivity
        val tools = linkedMapOf("Deep scan" to "DeepCleanActivity", "Junk cleaner" to "BoostCleanActivity",
            "CPU cooler" to "CpuCoolActivity", "RAM optimizer" to "RamOptimizeActivity", "Smart battery" to "SmartBatteryActivity")
        for ((text, screen) in tools) {
            (result.binding as ActivityResultBinding).recycler.scrollToPosition(tools.keys.indexOf(text))
            AppFlow.idle()
            AppFlow.tap(result, text)
            assertEquals(text, screen, AppFlow.opened(result))
        }
    }
}
