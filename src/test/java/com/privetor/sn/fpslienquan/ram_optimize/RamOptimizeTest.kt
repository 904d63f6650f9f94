package com.privetor.sn.fpslienquan.ram_optimize

import android.app.ActivityManager
import android.content.Context
import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.ui.result.ResultActivity
import org.junit.Assert.assertEquals
import unnamed.ActivityResultBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RamOptimizeTest {
    @Test
    fun boostListsRunningAppsAndCleansTheSelectedOnes() {
        val home = AppFlow.openHome()
        AppFlow.install("com.example.chat", "Chat")
        AppFlow.install("com.example.maps", "Maps")
        AppFlow.tap(home, "Dashboard")
        AppFlow.tap(home, "Boost")
        val ram = AppFlow.next(home)
        AppFlow.idle(100)
        assertTrue(AppFlow.texts(ram).containsAll(listOf("Chat", "Maps", "Optimize (2)")))
        AppFlow.tap(ram, "Chat")
        AppFlow.tap(ram, "Optimize (1)")
        val result = (AppFlow.next(ram) as ResultActivity).binding as ActivityResultBinding
        assertEquals("1 memory freed by closing background apps", "${result.titleText.text} ${result.contentText.text}")
        assertEquals("com.example.maps", shadowOf(ram.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).backgroundPackage)
    }
}
