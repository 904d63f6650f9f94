package com.privetor.sn.fpslienquan.cpu_cool

import android.app.ActivityManager
import android.content.Context
import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.ui.cpu_cool.CpuCoolActivity
import com.privetor.sn.fpslienquan.ui.result.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityCpuCoolBinding
import unnamed.ActivityResultBinding

@RunWith(RobolectricTestRunner::class)
class CpuCoolTest {
    @Test
    fun cpuCoolerStopsEveryAppAndShowsTheCooledTemperature() {
        val home = AppFlow.openHome()
        // 77 user apps with this one: the loop stops one every 5000 / 77 = 64 steps, 78 times in all.
        for (n in 10..85) AppFlow.install("org.example.game$n", "Game $n")
        AppFlow.tap(home, "CPU cooler")
        val cool = AppFlow.next(home) as CpuCoolActivity
        assertEquals("99°C", (cool.binding as ActivityCpuCoolBinding).tempText.text.toString())
        assertEquals("org.example.game85", shadowOf(cool.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).backgroundPackage)
        val result = (AppFlow.next(cool) as ResultActivity).binding as ActivityResultBinding
        assertTrue(result.titleText.text.matches(Regex("[01]°C")))
        assertEquals("CPU cooled down", result.contentText.text.toString())
    }
}
