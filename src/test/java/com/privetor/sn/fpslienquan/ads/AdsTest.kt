package com.privetor.sn.fpslienquan.ads

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.BaseActivity
import unnamed.LoadingDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Test
    fun everyThirdCountedClickAsksForAnAdAndNavigationGoesOnWithoutOne() {
        val home = AppFlow.openHome()
        AppFlow.tap(home, "Dashboard")
        val boost = home.findViewById<View>(R.id.boost_card)
        repeat(2) { boost.performClick(); assertNotNull(shadowOf(home).nextStartedActivity) }
        boost.performClick()
        assertNull(shadowOf(home).nextStartedActivity)
        AppFlow.idle()
        val dialog = ShadowDialog.getLatestDialog() as LoadingDialog
        assertEquals("Loading ad…", dialog.binding.messageText.text.toString())
        assertFalse(dialog.isShowing)
        assertNotNull(shadowOf(home).nextStartedActivity)
        assertEquals(3, AppFlow.store().decodeInt("key_count_click", 0))
    }

    @Test
    fun theInternetReceiverKeepsTheOnlineStateOfAScreen() {
        val home = AppFlow.openHome() as BaseActivity<*>
        val connectivity = shadowOf(home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = (home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        assertTrue(home.isOnline)
        for (online in listOf(false, true)) {
            connectivity.setActiveNetworkInfo(if (online) network else null)
            home.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            AppFlow.idle()
            assertEquals(online, home.isOnline)
        }
    }
}
