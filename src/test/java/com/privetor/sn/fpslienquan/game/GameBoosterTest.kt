package com.privetor.sn.fpslienquan.game

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.os.Build
import android.provider.Settings
import android.view.View
import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.service.GameBoosterVpn
import com.privetor.sn.fpslienquan.service.MessengerNotificationService
import com.privetor.sn.fpslienquan.service.ServiceRealTime
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterConfigActivity
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterLowBatteryActivity
import com.privetor.sn.fpslienquan.ui.iap.IAPActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.util.ReflectionHelpers
import unnamed.ActivityGameBoosterLowBatteryBinding
import unnamed.Item
import unnamed.ItemListState
import unnamed.KvStore
import unnamed.SettingsBinding

@RunWith(RobolectricTestRunner::class)
class GameBoosterTest {
    private val game = "com.game.x"

    private fun install(pkg: String, label: String) {
        val pm = shadowOf(AppFlow.app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        pm.setApplicationIcon(pkg, ColorDrawable())
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private lateinit var home: Activity

    /** Home -> Game booster, with the games on the phone. */
    private fun openBooster(): Activity {
        install(game, "Game X")
        install("com.other", "Other")
        home = AppFlow.openHome()
        AppFlow.idle(300)
        AppFlow.tap(home, "Game booster")
        return AppFlow.next(home)
    }

    /** Runs the boost service as the system would for the intent the boost screen sent (on Android 9, to see Wi-Fi). */
    private fun runBoost(intent: Intent): ServiceRealTime {
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            return Robolectric.buildService(ServiceRealTime::class.java, intent).create().startCommand(0, 1).get()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    @Config(shadows = [VpnBuilder::class])
    fun addAGameSetItsProfileAndBoostIt() {
        val booster = openBooster()
        AppFlow.tap(booster, "Add games")
        val add = AppFlow.next(booster)
        AppFlow.tap(add, "Game X")
        AppFlow.tap(add, "Save")
        assertTrue(add.isFinishing)
        assertEquals(listOf(game), KvStore.getInstance().getGameBoosters().map { it.packageName })

        AppFlow.tap(home, "Game booster")
        val list = AppFlow.next(home)
        assertTrue(AppFlow.texts(list).contains("Game X"))
        list.findViewById<View>(R.id.iv_game_config).performClick()
        val config = AppFlow.next(list) as GameBoosterConfigActivity
        val b = config.binding as SettingsBinding
        Settings.Secure.putString(config.contentResolver, "enabled_notification_listeners",
            ComponentName(config, MessengerNotificationService::class.java).flattenToString())
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        for (label in listOf("Use this profile for the game", "Turn Wi-Fi on", "Screen brightness", "Ringtone volume",
                "Media volume", "Block notifications")) AppFlow.tap(config, label)
        assertFalse(b.vpnSwitch.isChecked)
        AppFlow.tap(config, "Block the game's internet (VPN)")
        val consent = shadowOf(config).nextStartedActivityForResult
        assertEquals(112, consent.requestCode)
        shadowOf(config).receiveResult(consent.intent, Activity.RESULT_OK, null)
        b.cpuSlider.value = 40f
        b.musicSlider.value = 3f
        b.brightnessSlider.value = 5f
        b.screenGroup.performClick()
        val low = AppFlow.next(config) as GameBoosterLowBatteryActivity
        AppFlow.tap(low, "Apply these settings when the battery is low")
        (low.binding as ActivityGameBoosterLowBatteryBinding).batterySlider.value = 15f
        low.onBackPressed()
        shadowOf(config).receiveResult(low.intent, shadowOf(low).resultCode, shadowOf(low).resultIntent)
        config.onBackPressed()
        val saved = KvStore.getInstance().getGameBoosters().single()
        assertEquals(listOf(true, true, true, true, true, true, true, true, 40, 3, 5, 15),
            with(saved) { listOf(wifiEnabled, wifiState, brightnessEnabled, ringerMuteEnabled, ringerVolumeEnabled, dataSaverEnabled,
                vpnEnabled, lowBatteryEnabled, brightnessValue, ringerMuteVolume, ringerVolume, batteryLevel) })

        // Boost: the row opens the boost screen, which starts the service and the game.
        AppFlow.tap(list, "Game X")
        val boost = AppFlow.next(list)
        AppFlow.idle(3500)
        assertEquals(game, shadowOf(boost).nextStartedActivity.`package` ?: shadowOf(boost).nextStartedActivity.component?.packageName)
        val start = shadowOf(AppFlow.app).nextStartedService
        assertEquals(ServiceRealTime::class.java.name, start.component!!.className)
        AppFlow.app.getSystemService(android.net.wifi.WifiManager::class.java).isWifiEnabled = false
        val service = runBoost(start)
        assertEquals(10, shadowOf(service).lastForegroundNotificationId)
        val audio = service.getSystemService(AudioManager::class.java)
        assertEquals(40, Settings.System.getInt(service.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        assertEquals(listOf(3, 5), listOf(audio.getStreamVolume(AudioManager.STREAM_SYSTEM), audio.getStreamVolume(AudioManager.STREAM_MUSIC)))
        assertTrue(KvStore.getInstance().isEnableDisturb)
        assertTrue(service.getSystemService(android.net.wifi.WifiManager::class.java).isWifiEnabled)
        // The VPN the profile chose tunnels the game only: every other app stays outside.
        val vpnStart = shadowOf(AppFlow.app).nextStartedService
        assertEquals(GameBoosterVpn::class.java.name, vpnStart.component!!.className)
        val vpn = Robolectric.buildService(GameBoosterVpn::class.java, vpnStart).create().startCommand(0, 1).get()
        val tunnel = vpn.vpnInterface as VpnBuilder.Tunnel
        assertEquals(setOf(AppFlow.app.packageName, "com.other"), VpnBuilder.outside.toSet())

        // The notification's Close stops the session and the VPN; the session's end turns do-not-disturb off again.
        shadowOf(service).lastForegroundNotification.actions[0].actionIntent.send()
        AppFlow.idle()
        assertEquals(ServiceRealTime::class.java.name, shadowOf(AppFlow.app).nextStoppedService.component!!.className)
        vpn.onStartCommand(shadowOf(AppFlow.app).nextStartedService, 0, 2)
        assertTrue(tunnel.closed && shadowOf(vpn).isStoppedBySelf)
        service.onDestroy()
        assertFalse(KvStore.getInstance().isEnableDisturb)

        // The system restarts both sticky services without an intent: no crash, and the brightness stays.
        (vpn as Service).onStartCommand(null, 0, 3)
        val brightness = Settings.System.getInt(service.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        val restarted = Robolectric.buildService(ServiceRealTime::class.java).create().get()
        restarted.onStartCommand(null, 0, 3)
        restarted.onDestroy()
        assertEquals(brightness, Settings.System.getInt(service.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
    }

    @Test
    fun theDefaultProfileStandsInForAGameWithoutItsOwnAndRamBoostIsForVipOnly() {
        val booster = openBooster()
        KvStore.getInstance().saveGameBooster(ItemListState().apply { items = listOf(Item().apply { packageName = game }) })
        AppFlow.tap(booster, "Default profile")
        val config = AppFlow.next(booster) as GameBoosterConfigActivity
        val b = config.binding as SettingsBinding
        AppFlow.tap(config, "Use this profile for the game")
        AppFlow.tap(config, "Screen brightness")
        b.cpuSlider.value = 70f
        AppFlow.tap(config, "Boost RAM before playing")
        assertFalse(b.batterySwitch.isChecked)
        assertEquals(IAPActivity::class.java.name, shadowOf(config).nextStartedActivity.component!!.className)
        config.onBackPressed()
        runBoost(Intent(AppFlow.app, ServiceRealTime::class.java).putExtra("k_extra_pakagename", game))
        assertEquals(70, Settings.System.getInt(AppFlow.app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
    }

    /** The system's VPN side, which Robolectric lacks: records the apps kept outside the tunnel and opens it. */
    @Implements(VpnService.Builder::class)
    class VpnBuilder {
        @RealObject lateinit var real: VpnService.Builder
        @Implementation fun addDisallowedApplication(pkg: String): VpnService.Builder = real.also { outside += pkg }
        @Implementation fun establish(): ParcelFileDescriptor = Tunnel()
        class Tunnel : ParcelFileDescriptor(createPipe()[0]) {
            var closed = false
            override fun close() { closed = true }
        }
        companion object { val outside = mutableListOf<String>() }
    }
}
