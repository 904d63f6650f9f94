/*
 * Lets the user edit one Item of game-booster options, either the shared default or the entry for
 * one game package, through switches and sliders bound to its fields. initView loads the Item from
 * Settings2, sizes two sliders from the device's stream volume maxima, fills the views with
 * updateViews and only then attaches the listeners. Switch actions hold the activity, copy a
 * switch state into gameBooster and call updateViews to resync switches and slider visibility.
 * While they move, sliders also write to system brightness and system stream volume. The Item is
 * stored again only when back is pressed.
 */
package com.privetor.sn.fpslienquan.ui.game_booster

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.GameBoosterConfig
import androidx.core.content.ContextCompat
import com.google.android.material.slider.LabelFormatter
import unnamed.BaseActivity
import unnamed.SettingsBinding
import unnamed.Item
import unnamed.ItemListState
import com.google.gson.Gson
import unnamed.Settings2

class GameBoosterConfigActivity : BaseActivity<SettingsBinding>() {
    private val viewModel: GameBoosterViewModel by viewModels()
    private lateinit var gameBoosterConfig: GameBoosterConfig
    /**
     * Public and lateinit because the switch actions and LowBatteryAction read and write it
     * directly; it is only usable after initView assigns it, and onActivityResult may replace the
     * whole object.
     */
    lateinit var gameBooster: Item
    private lateinit var audioManager: AudioManager
    /**
     * Both stay 0 until initView reads them from AudioManager; they then serve as slider maxima
     * and as denominators for the percentage labels.
     */
    var maxSystemVolume = 0
    var maxMusicVolume = 0
    private var gamePackageName: String? = ""

    override fun initView(savedInstanceState: Bundle?) {
        // On API 24 and up, the app needs write-settings permission; without it the system
        // settings screen opens and this pass skips the brightness-mode change, while the rest of
        // setup still runs.
        if (Build.VERSION.SDK_INT > 23) {
            if (!Settings.System.canWrite(this)) {
                startActivity(Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS))
            } else {
                // Switches the device to automatic brightness every time this screen opens with
                // the permission granted.
                Settings.System.putInt(
                    contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                )
                Settings.System.getInt(
                    contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS,
                    -1
                )
            }
        }

        val sdkVersion = Build.VERSION.SDK_INT
        val window: Window = window
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.dt)
            val decor: View = window.decorView
            if (sdkVersion >= Build.VERSION_CODES.M) {
                // Plain assignment replaces any other system UI flags, so only the
                // light-status-bar flag is left and the status bar icons draw dark.
                decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.peekDecorView().systemUiVisibility = 0
            }
        }
        binding?.toolbar?.setTitle(R.string.hn)
        binding?.toolbar?.setColorTitle(R.color.al)


        // A non-null cast, so opening this screen without the extra, that is not through launch,
        // throws here.
        gameBoosterConfig = intent.getSerializableExtra(EXTRA_DATA) as GameBoosterConfig
        gamePackageName = intent.getStringExtra(k_extra_pakagename)
        // Keys come from packageName.toString(), so a null name becomes the key "null", and when
        // two entries share a name the later one wins.
        val gameBoosters = settings().getGameBoosters()
            .associateBy {
                it.packageName.toString()
            }
        when (gameBoosterConfig) {
            GameBoosterConfig.DEFAULT -> gameBooster = settings().getGameBoosterDefault()
            GameBoosterConfig.GAME -> {
                // An unknown package gets a fresh Item that is not in the stored list, so
                // onBackPressed has no entry to replace with it.
                gameBooster = gameBoosters[gamePackageName.toString()] ?: Item()
            }
        }
        // Overwrites the name even on the default Item; onBackPressed matches list entries by this
        // field.
        gameBooster.packageName = gamePackageName
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxSystemVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)
        maxMusicVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The music slider is sized by the system stream and the brightness slider by the music
        // stream; with a system maximum of 7, the music slider runs 0 to 7 and 7 reads as 100%.
        binding?.musicSlider?.valueTo = maxSystemVolume.toFloat()
        binding?.brightnessSlider?.valueTo = maxMusicVolume.toFloat()

        // Runs before the slider change listeners exist, so filling the sliders here writes
        // nothing to system brightness or volume.
        updateViews()


        binding?.boosterSwitch?.setOnClickListener(BoosterFeatureClickListener(this, 0))
        // Each action reads its own switch and copies the state into gameBooster; the options that
        // write system settings first get write-settings access (request 1101).
        binding?.cpuSwitch?.setOnClickListener(BoosterFeatureClickListener(this, 1))
        binding?.memorySwitch?.setOnClickListener(BoosterNotificationClickListener(this, 0))
        binding?.networkSwitch?.setOnClickListener(BoosterVpnClickListener(this, 0))
        binding?.audioSwitch?.setOnClickListener(BoosterFeatureClickListener(this, 2))
        binding?.screenSwitch?.setOnClickListener { ScreenSwitchAction(this).invoke() }
        binding?.batterySwitch?.setOnClickListener { BatterySwitchAction(this).invoke() }
        binding?.vpnSwitch?.setOnClickListener { VpnSwitchAction(this).invoke() }
        binding?.screenGroup?.setOnClickListener(BoosterNotificationClickListener(this, 2))

        // The label shows the value as a share of maxMusicVolume: with a maximum of 15, a value of
        // 6 gives 6 / 15 * 100 = 40 and the label "40%".
        binding?.brightnessSlider?.setLabelFormatter(LabelFormatter {
            toPercentageString((
                    (it / maxMusicVolume) * 100)
                    .toDouble())
        })

        binding?.musicSlider?.setLabelFormatter { value: Float ->
            toPercentageString(
                ((value / maxSystemVolume) * 100).toDouble()
            )
        }
        // The CPU slider's value is already treated as a percentage, so it is shown without
        // scaling.
        binding?.cpuSlider?.setLabelFormatter { toPercentageString(it.toDouble()) }

        binding?.cpuSlider?.addOnChangeListener { _, value, _ ->
            gameBooster.brightnessValue = value.toInt()
            binding?.cpuLevelTextView?.text = toPercentageString(value.toDouble())
        }
        // Before API 23 no runtime grant is needed; from then on, without permission, the system
        // write is skipped but the Item and the label still update.
        binding?.brightnessSlider?.addOnChangeListener { _, value, _ ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this)) {
                Settings.System.putInt(
                    contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS, (maxMusicVolume * value).toInt()
                )
            }
            gameBooster.ringerVolume = value.toInt()
            binding?.brightnessLevelTextView?.text = toPercentageString(
                ((value / maxMusicVolume) * 100).toDouble()
            )
        }


        binding?.musicSlider?.addOnChangeListener { _, value, _ ->
            gameBooster.ringerMuteVolume = value.toInt()
            binding?.musicLevelTextView?.text = toPercentageString(
                ((value / maxSystemVolume) * 100).toDouble()
            )
            // Flags 0 changes the system stream volume without showing the volume panel or playing
            // a sound.
            audioManager.setStreamVolume(
                AudioManager.STREAM_SYSTEM,
                value.toInt(),
                0
            )
        }
    }


    /**
     * Pushes the Item's flags into the eight switches, shows each slider only while its enabling
     * flag is on, then restores the slider positions from the stored ints; initView, the switch
     * actions and onActivityResult call it after changing gameBooster.
     */
    fun updateViews() {
        binding?.boosterSwitch?.isChecked = gameBooster.wifiEnabled
        binding?.cpuSwitch?.isChecked = gameBooster.wifiState == true
        binding?.memorySwitch?.isChecked = gameBooster.brightnessEnabled
        binding?.networkSwitch?.isChecked = gameBooster.ringerMuteEnabled
        binding?.audioSwitch?.isChecked = gameBooster.ringerVolumeEnabled
        binding?.screenSwitch?.isChecked = gameBooster.dataSaverEnabled
        binding?.batterySwitch?.isChecked = gameBooster.boostEnabled
        binding?.vpnSwitch?.isChecked = gameBooster.vpnEnabled

        binding?.cpuSlider?.visibility = gameBooster.brightnessEnabled.toVisibility()
        binding?.musicSlider?.visibility = gameBooster.ringerMuteEnabled.toVisibility()
        binding?.brightnessSlider?.visibility = gameBooster.ringerVolumeEnabled.toVisibility()

        binding?.cpuSlider?.value = gameBooster.brightnessValue.toFloat()
        binding?.musicSlider?.value = gameBooster.ringerMuteVolume.toFloat()
        binding?.brightnessSlider?.value = gameBooster.ringerVolume.toFloat()
    }

    /**
     * Request 112 (VPN consent) sets the VPN flag from the result alone. Request 114 replaces the whole Item
     * with the returned JSON, and a cancel keeps the current one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 112) {
            gameBooster.vpnEnabled = resultCode == RESULT_OK
            updateViews()
        }
        if (requestCode == 114 && resultCode == RESULT_OK) {
            val responseData = data?.getStringExtra(EXTRA_DATA)
            // The returned JSON replaces the object wholesale, packageName included, and
            // onBackPressed then uses that name to find the list entry to overwrite.
            gameBooster = Gson().fromJson(responseData, Item::class.java)
            updateViews()
        }

    }

    /**
     * For the default config, the Item goes as JSON straight to MMKV under
     * KEY_GAME_BOOSTER_DEFAULT, and finish is used in place of super.
     */
    override fun onBackPressed() {
        if (gameBoosterConfig == GameBoosterConfig.DEFAULT) {
            settings()
                .mmkv.encode(KEY_GAME_BOOSTER_DEFAULT, Gson().toJson(gameBooster, Item::class.java))
            finish()
            return
        }
        // Rebuilds the stored list, putting the edited Item in place of every entry with an equal
        // packageName; order and size stay the same, so nothing is added when no entry matches.
        val gameBoosters =
            settings()
                .getGameBoosters().map {
                    if (it.packageName == gameBooster.packageName) {
                        return@map gameBooster
                    }
                    return@map it
                }
        // The whole list is saved as one ItemListState before super.onBackPressed closes the
        // screen.
        settings().saveGameBooster(ItemListState().also {
            it.items = gameBoosters
        })
        super.onBackPressed()
    }

    override fun getLayoutResId(): Int = R.layout.ae

    // Creates the shared settings instance on first use.
    private fun settings(): Settings2 {
        if (Settings2.instance == null) {
            Settings2.instance = Settings2(null)
        }
        return Settings2.instance!!
    }

    /**
     * Truncates rather than rounds: 39.9 becomes "39%".
     */
    private fun toPercentageString(value: Double): String = "${value.toInt()}%"

    private fun Boolean.toVisibility(): Int {
        // GONE rather than INVISIBLE, so a hidden slider also gives up its layout space.
        return if (this) View.VISIBLE else View.GONE
    }

    companion object {
        const val defaultIndex = 0
        const val EXTRA_DATA = "extra_data"
        const val k_extra_pakagename = "k_extra_pakagename"
        const val KEY_GAME_BOOSTER_DEFAULT = "KEY_GAME_BOOSTER_DEFAULT"

        /**
         * The config enum travels as a Serializable extra, which initView reads back with
         * getSerializableExtra; the package name may be null.
         */
        fun launch(context: Context, config: GameBoosterConfig, packageName: String?) {
            val intent = Intent(context, GameBoosterConfigActivity::class.java)
            intent.putExtra(EXTRA_DATA, config)
            intent.putExtra(k_extra_pakagename, packageName)
            context.startActivity(intent)
        }
    }
}
