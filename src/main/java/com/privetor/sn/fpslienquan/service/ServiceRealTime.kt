/*
 * Runs a foreground service for one game-boost session. onStartCommand reads the target package
 * and a brightness value to restore later, then startBoosting posts the ongoing notification and
 * runs CallbackRouter case 3 on an io thread, keeping that subscription in disposables.
 * BatteryReceiver applies the low-battery profile in gameBooster (brightness, music volume, screen
 * timeout and optional Bluetooth, sound-effect and haptic switches) once capacity falls to its
 * threshold. It does this at most once per boost, since batteryLow stays set until the next
 * startBoosting. onDestroy turns the disturb setting off, ends the subscriptions, unregisters the
 * receiver and writes the saved brightness back.
 */
package com.privetor.sn.fpslienquan.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.text.TextUtils
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.receiver.GameBoosterReceiver
import androidx.core.app.NotificationCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.schedulers.Schedulers
import unnamed.BaseService
import unnamed.CallbackRouter
import unnamed.Item
import unnamed.KvStore
import unnamed.RealTimeObserver

class ServiceRealTime : BaseService() {
    lateinit var gameBooster: Item
    /**
     * onDestroy unregisters this inside a catch-all, so a null or never-registered receiver is
     * ignored there.
     */
    var screenReceiver: BatteryReceiver? = null
    /**
     * Latch that stops BatteryReceiver from applying the profile again; startBoosting clears it.
     */
    var batteryLow = false
    var targetPackage: String = "GAME_BOOSTER_DEFAULT"
    /**
     * -1 is the sentinel for no brightness to restore; onStartCommand also gets -1 when the extra
     * is absent.
     */
    var savedBrightness: Int = -1
    val disposables = CompositeDisposable()

    override fun onDestroy() {
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        val kvStore = KvStore.instance!!
        // Ending the session switches off the disturb flag that MessengerNotificationService
        // checks before it intercepts notifications.
        kvStore.setDisturbEnabled(false)
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(111)
        disposables.dispose()
        try {
            this.unregisterReceiver(this.screenReceiver)
        } catch (e: Exception) {
            // ignore it
        }

        if (savedBrightness != -1) {
            // Check if the app has permission to modify the system settings
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From Android 6.0 on, writing system settings needs the user-granted
                // write-settings permission; without it the brightness is left as it is.
                if (!Settings.System.canWrite(this)) {
                    return
                }
            }
            Settings.System.putInt(
                applicationContext.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                savedBrightness
            )
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            if (intent != null) {

                // A missing extra falls back to the default key, so only an explicitly empty
                // string makes startBoosting return early.
                this.targetPackage = intent.getStringExtra("k_extra_pakagename") ?: "GAME_BOOSTER_DEFAULT"
                // Stored here and only applied in onDestroy, so the brightness the session changes
                // can be put back.
                this.savedBrightness =
                    intent.getIntExtra("k_extra_brightness", -1)
                this.startBoosting()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    fun startBoosting() {
        if (TextUtils.isEmpty(this.targetPackage)) {
            return
        }
        // Re-arms BatteryReceiver for the new session, even when a previous session had already
        // latched it.
        this.batteryLow = false

        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val chanelId = getString(R.string.b4)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(chanelId, chanelId, NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }
        var desc = getString(R.string.b5, getString(R.string.b4), "")
        // Reads this app's own package, not targetPackage, so the notification text names this
        // app.
        if (!TextUtils.isEmpty(this.getPackageName())) {
            val pm = packageManager
            try {
                val applicationInfo = pm.getApplicationInfo(this.getPackageName(), 0)
                val name = pm.getApplicationLabel(applicationInfo) as String
                desc = getString(R.string.b5, getString(R.string.b4), name)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

        }


        val intent = Intent(this, GameBoosterReceiver::class.java)
        // Request code 222 with the same receiver class matches GameBoosterVpn's Close intent.
        // Intent matching ignores extras, so FLAG_UPDATE_CURRENT lets whichever is created later
        // replace the extras of the other.
        val pendingIntent = PendingIntent.getBroadcast(
            this, 222, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val b = NotificationCompat.Builder(this, chanelId)
        b.setSmallIcon(R.drawable.m0)
        b.setContentText(desc)
        b.setContentTitle(getString(R.string.n0))
        b.addAction(
            R.drawable.c9, "Close", pendingIntent
        )
        b.setOngoing(true)
        b.build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            b.setColor(resources.getColor(R.color.r6, null))
        }
        // Notification id 10 keeps the service in the foreground for as long as the boost runs.
        startForeground(10, b.build())
        // CallbackRouter case 3 applies the profile; RealTimeObserver keeps the subscription in
        // disposables (ended in onDestroy) and ignores completion and errors.
        CompletableCreate(CallbackRouter(this, 3))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RealTimeObserver(this))
    }

    inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // After the first application, later battery broadcasts return here without reading
            // the battery.
            if (batteryLow) {
                return
            } else {
                val bm = context.getSystemService(BATTERY_SERVICE) as BatteryManager
                val batLevel: Int = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                // Capacity is a percentage. For example, with a threshold of 20, a reading of 20
                // or 15 applies the profile, while 21 does nothing.
                if (batLevel <= gameBooster.batteryLevel) {
                    //ok - batterylow apply setting
                    batteryLow = true
                    val brightness = gameBooster.brightness

                    Settings.System.putInt(
                        context.applicationContext.contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS,
                        brightness
                    )
                    // Passed straight to setStreamVolume, so it is taken as a raw STREAM_MUSIC
                    // index rather than a percentage.
                    val volumeLevel = gameBooster.volume

                    val audioManager: AudioManager =
                        context.getSystemService(AUDIO_SERVICE) as AudioManager
                    audioManager.setRingerMode(3)
                    audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        volumeLevel, AudioManager.FLAG_VIBRATE
                    )

                    // Written unchanged to SCREEN_OFF_TIMEOUT, which is in milliseconds; for
                    // example, 30000 is thirty seconds.
                    val timeOut = gameBooster.screenTimeout
                    //ms
                    Settings.System.putInt(
                        context.contentResolver,
                        Settings.System.SCREEN_OFF_TIMEOUT,
                        timeOut
                    )

                    // Bluetooth is only turned off when it is on. Nothing in this class turns it
                    // back on afterwards.
                    if (gameBooster.disableBluetooth) {
                        // Disable Bluetooth
                        val bluetoothAdapter: BluetoothAdapter =
                            BluetoothAdapter.getDefaultAdapter()
                        if (true == bluetoothAdapter.isEnabled) {
                            bluetoothAdapter.disable()
                        }
                    }

                    // Sound effects and haptic feedback are set to 0 only when the profile asks
                    // for it, and onDestroy does not restore them.
                    if (gameBooster.disableSoundEffects) {
                        //Turn off sound effect
                        Settings.System.putInt(
                            context.contentResolver,
                            Settings.System.SOUND_EFFECTS_ENABLED, 0
                        )
                    }
                    if (gameBooster.disableHaptic) {
                        //Turn off haptic feedback
                        Settings.System.putInt(
                            context.contentResolver,
                            Settings.System.HAPTIC_FEEDBACK_ENABLED, 0
                        )
                    }
                }
            }
        }
    }

    /**
     * Returning null means clients can start this service but cannot bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
