package com.privetor.sn.fpslienquan

import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Context
import android.os.Environment
import android.os.Process
import com.privetor.sn.fpslienquan.ui.home.HomeActivity
import com.privetor.sn.fpslienquan.ui.home.fragments.HomeFragment
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeActivity
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeResultFragment
import com.privetor.sn.fpslienquan.ui.result.ResultActivity
import com.privetor.sn.fpslienquan.ui.splash.SplashActivity
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardOneActivity
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardThreeActivity
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardTwoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import unnamed.ActivityHomeBinding
import unnamed.FragmentRamOptimizeResultFragmentBinding
import unnamed.IapFragment
import unnamed.OnboardingFragment
import unnamed.ActivityOnboardThreeBinding
import unnamed.ActivityOnboardTwoBinding

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun laterOpenGoesFromSplashToHomeAndItsTabs() {
        val home = AppFlow.openHome() as HomeActivity
        val nav = (home.binding as ActivityHomeBinding).bottomNav
        fun shown() = home.supportFragmentManager.findFragmentById(R.id.frm_home)!!.javaClass
        assertEquals(OnboardingFragment::class.java, shown())
        for ((tab, fragment) in listOf(R.id.home_menu_setting to HomeFragment::class.java, R.id.home_menu_third to IapFragment::class.java)) {
            nav.selectedItemId = tab
            AppFlow.idle(500)
            assertEquals(fragment, shown())
            AppFlow.print(home)
        }
    }

    @Test
    fun firstOpenGoesThroughOnboardingAndRamOptimizer() {
        AppFlow.reset()
        val appOps = shadowOf(AppFlow.app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        for (op in listOf(AppOpsManager.OPSTR_GET_USAGE_STATS, "android:manage_external_storage"))
            appOps.setMode(op, Process.myUid(), AppFlow.app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(AppFlow.app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4_000_000_000; availMem = 3_000_000_000 })
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 500)
        for (p in listOf("com.example.game", "com.example.chat")) AppFlow.install(p, p)
        val splash = AppFlow.start(SplashActivity::class.java)
        AppFlow.idle(3000)
        val one = AppFlow.next(splash)
        assertEquals(OnboardOneActivity::class.java, one.javaClass)
        AppFlow.idle(3500)
        val two = AppFlow.next(one) as OnboardTwoActivity
        assertTrue(AppFlow.texts(two).contains("1.0 GB / 4.0 GB"))
        (two.binding as ActivityOnboardTwoBinding).btnNext.performClick()
        AppFlow.idle(1000)
        val three = AppFlow.next(two) as OnboardThreeActivity
        (three.binding as ActivityOnboardThreeBinding).tvContinue.performClick()
        AppFlow.idle(1000)
        val ram = AppFlow.next(three) as RamOptimizeActivity
        AppFlow.idle(10000)
        val list = ram.supportFragmentManager.fragments.first { it is RamOptimizeResultFragment } as RamOptimizeResultFragment
        assertEquals("2", (list.binding as FragmentRamOptimizeResultFragmentBinding).countText.text)
        (list.binding as FragmentRamOptimizeResultFragmentBinding).cleanButton.performClick()
        AppFlow.idle(15000)
        assertFalse(AppFlow.store().decodeBool("is_first_open_new_new", true))
        // Most recent first: Home opened, then Result over it.
        val opened = generateSequence { shadowOf(ram).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(ResultActivity::class.java.name, HomeActivity::class.java.name), opened)
    }
}
