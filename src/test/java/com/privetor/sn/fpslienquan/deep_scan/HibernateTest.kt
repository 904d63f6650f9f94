package com.privetor.sn.fpslienquan.deep_scan

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.view.accessibility.AccessibilityNodeInfo
import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.features.deep_sleep.batterymonitor.ForceStopService
import com.privetor.sn.fpslienquan.ui.result.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAccessibilityRecord
import org.robolectric.shadows.ShadowSettings
import unnamed.ForceStopController

@RunWith(RobolectricTestRunner::class)
class HibernateTest {
    /** A Settings window showing one button labelled [label]: its accessibility node, as the service sees it. */
    private fun window(label: String, id: Int = View.NO_ID, onClick: () -> Unit): AccessibilityNodeInfo {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = Button(screen).apply { this.id = id; text = label; setOnClickListener { onClick() } }
        screen.setContentView(button)
        screen.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        AppFlow.idle(100)
        return button.createAccessibilityNodeInfo().apply { setQueryFromAppProcessEnabled(button, true) }
    }

    private fun shown(service: ForceStopService, cls: String, node: AccessibilityNodeInfo) = service.onAccessibilityEvent(
        AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { className = cls; Shadow.extract<ShadowAccessibilityRecord>(this).setSourceNode(node) })

    @Test
    fun hibernateStopsThePickedAppsThroughTheAccessibilityService() {
        val home = AppFlow.openHome()
        AppFlow.primaryVolume()
        AppFlow.install("com.game.x", "Game X")
        AppFlow.install("com.chat.y", "Chat Y")
        AppFlow.tap(home, "Hibernate apps")
        val init = AppFlow.next(home)
        // The user allows the overlay and turns the service on in Settings.
        ShadowSettings.setCanDrawOverlays(true)
        val service = Robolectric.setupService(ForceStopService::class.java)
        shadowOf(home.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            this.service = ComponentName(home, ForceStopService::class.java) }))
        AppFlow.resume(init)
        val pick = AppFlow.next(init)
        AppFlow.tap(pick, "Game X")
        AppFlow.tap(pick, "Chat Y")
        pick.findViewById<View>(R.id.empty_view).performClick()
        val clean = AppFlow.next(pick)
        AppFlow.idle(500)
        // Settings opens each app's details; its Force stop button brings up the confirm dialog.
        var confirmed = 0
        val controller = ForceStopController.getInstance()
        fun waitFor(done: () -> Boolean) { val end = System.currentTimeMillis() + 5000
            while (!done()) { check(System.currentTimeMillis() < end) { "timed out" }; Thread.sleep(10); AppFlow.idle() } }
        for (pkg in listOf("com.game.x", "com.chat.y")) {
            waitFor { controller.currentTask?.app?.packageName == pkg }
            waitFor { shadowOf(clean).peekNextStartedActivity() != null }
            assertEquals("package:$pkg", shadowOf(clean).nextStartedActivity.dataString)
            val dialog = window("OK", android.R.id.button1) { confirmed++ }
            val details = window("Force stop") { shown(service, "android.app.AlertDialog", dialog) }
            shown(service, "com.android.settings.SubSettings", details)
            AppFlow.idle(1000)
        }
        waitFor { controller.currentTask == null }
        AppFlow.idle(1000)
        assertEquals(2, confirmed)
        assertEquals("2", (AppFlow.next(clean) as ResultActivity).binding!!.titleText.text)
    }
}
