package com.privetor.sn.fpslienquan.ui.game_booster

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterConfigActivity.Companion.EXTRA_DATA
import unnamed.ActivityGameBoosterLowBatteryBinding
import unnamed.BaseActivity
import unnamed.ClickHandler
import unnamed.Item
import com.google.gson.Gson
import unnamed.TaggedDispatcher

/**
 * Edits what a boost session does once the battery drops to batteryLevel. The Item comes as JSON
 * in EXTRA_DATA and goes back the same way under RESULT_OK when the user presses back.
 */
class GameBoosterLowBatteryActivity : BaseActivity<ActivityGameBoosterLowBatteryBinding>() {
    lateinit var gameBooster: Item
    var maxVolume = 0

    override fun getLayoutId(): Int = R.layout.af

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.toolbar?.setTitle(R.string.gb_low_battery_title)
        gameBooster = Gson().fromJson(intent.getStringExtra(EXTRA_DATA), Item::class.java) ?: Item()
        maxVolume = (getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding?.run {
            volumeSlider.valueTo = maxVolume.toFloat()
            volumeSlider.setLabelFormatter(TaggedDispatcher(this@GameBoosterLowBatteryActivity, 12))
            lowBatterySwitch.isChecked = gameBooster.lowBatteryEnabled
            batterySlider.value = gameBooster.batteryLevel.coerceIn(5, 50).toFloat()
            brightnessSlider.value = gameBooster.brightness.coerceIn(0, 255).toFloat()
            volumeSlider.value = gameBooster.volume.coerceIn(0, maxVolume).toFloat()
            timeoutSlider.value = (gameBooster.screenTimeout / 1000).coerceIn(15, 600).toFloat()
            bluetoothSwitch.isChecked = gameBooster.disableBluetooth
            soundSwitch.isChecked = gameBooster.disableSoundEffects
            hapticSwitch.isChecked = gameBooster.disableHaptic

            lowBatterySwitch.setOnClickListener(ClickHandler(this@GameBoosterLowBatteryActivity, 9))
            batterySlider.addOnChangeListener { _, value, _ -> gameBooster.batteryLevel = value.toInt() }
            brightnessSlider.addOnChangeListener(GameBoosterSliderListener(this@GameBoosterLowBatteryActivity, 1))
            volumeSlider.addOnChangeListener { _, value, _ -> gameBooster.volume = value.toInt() }
            timeoutSlider.addOnChangeListener { _, value, _ -> gameBooster.screenTimeout = value.toInt() * 1000 }
            bluetoothSwitch.setOnClickListener { gameBooster.disableBluetooth = bluetoothSwitch.isChecked }
            soundSwitch.setOnClickListener { gameBooster.disableSoundEffects = soundSwitch.isChecked }
            hapticSwitch.setOnClickListener { gameBooster.disableHaptic = hapticSwitch.isChecked }
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_DATA, Gson().toJson(gameBooster)))
        finish()
    }

}
