/*
 * Shows and edits the auto-scan settings. The settings object is loaded once from the shared
 * KvStore when the activity is constructed. initViews then copies its flags onto the switches and
 * its time and size choices onto the labels and icons, and attaches a click listener to each icon,
 * switch and the extra button. selectMode and selectOption each keep only the tapped icon
 * highlighted within their own group. Pressing back writes the settings object to MMKV as JSON
 * before the activity handles back.
 */
package com.privetor.sn.fpslienquan.ui.auto_scan

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.privetor.sn.fpslienquan.R
import unnamed.ActivityAutoCleanBinding
import unnamed.AutoScanClickListener
import unnamed.AutoScanSettings
import unnamed.BaseActivity
import com.google.gson.Gson
import unnamed.KvStore
import unnamed.ToggleClickListener
import unnamed.ViewClickListener

class AutoScanActivity : BaseActivity<ActivityAutoCleanBinding>() {

    /**
     * Exposed as a plain Java field; the reference never changes, and its current contents are
     * what saveScanConfig serializes.
     */
    @JvmField
    val scanConfig: AutoScanSettings

    /**
     * Time icons in ordinal order 0 to 3, filled by initViews; entries can be null when the
     * binding or a view is absent, and the select loops skip those.
     */
    var modeIcons: MutableList<AppCompatImageView?> = mutableListOf()
    /**
     * Size icons in ordinal order 0 to 4, filled the same way and also tolerant of null entries.
     */
    var optionIcons: MutableList<AppCompatImageView?> = mutableListOf()

    init {
        // Lazily create the shared store before reading the saved settings
        if (KvStore.instance == null) {
            KvStore.instance = KvStore()
        }
        // The non-null assertion holds because the check just above creates the instance when it
        // is missing.
        val store = KvStore.instance!!
        scanConfig = store.autoScanConfig
    }

    override fun getLayoutId() = R.layout.a5

    fun selectMode(icon: View) {
        for (other in modeIcons) {
            if (other == null) {
                continue
            }
            // Matching is by view id, so passing timeIcon2 selects it and deselects the other
            // three, while a view not in the list deselects all of them.
            other.isSelected = other.id == icon.id
        }
    }

    fun updateModeViews() {
        val time = scanConfig.time
        // Each time mode position has its own label and icon
        when (time.ordinal) {
            0 -> {
                binding?.let { layout ->
                    layout.timeText?.text = getString(R.string.bq, getString(R.string.bb))
                    layout.timeIcon0?.isSelected = true
                }
            }

            1 -> {
                binding?.let { layout ->
                    layout.timeText?.text = getString(R.string.bq, getString(R.string.bd))
                    layout.timeIcon1?.isSelected = true
                }
            }

            2 -> {
                binding?.let { layout ->
                    layout.timeText?.text = getString(R.string.bq, getString(R.string.bf))
                    layout.timeIcon2?.isSelected = true
                }
            }

            3 -> {
                binding?.let { layout ->
                    layout.timeText?.text = getString(R.string.bq, getString(R.string.ba))
                    layout.timeIcon3?.isSelected = true
                }
            }
        }
        val size = scanConfig.size
        // Each size option position has its own label and icon
        when (size.ordinal) {
            0 -> {
                binding?.let { layout ->
                    layout.sizeText?.text = getString(R.string.bk, getString(R.string.b9))
                    layout.sizeIcon0?.isSelected = true
                }
            }

            1 -> {
                binding?.let { layout ->
                    layout.sizeText?.text = getString(R.string.bk, getString(R.string.be))
                    layout.sizeIcon1?.isSelected = true
                }
            }

            2 -> {
                binding?.let { layout ->
                    layout.sizeText?.text = getString(R.string.bk, getString(R.string.b8))
                    layout.sizeIcon2?.isSelected = true
                }
            }

            3 -> {
                binding?.let { layout ->
                    layout.sizeText?.text = getString(R.string.bk, getString(R.string.b_))
                    layout.sizeIcon3?.isSelected = true
                }
            }

            4 -> {
                binding?.let { layout ->
                    layout.sizeText?.text = getString(R.string.bk, getString(R.string.bc))
                    layout.sizeIcon4?.isSelected = true
                }
            }
        }
    }

    fun selectOption(icon: View) {
        for (other in optionIcons) {
            if (other == null) {
                continue
            }
            other.isSelected = other.id == icon.id
        }
    }

    override fun onBackPressed() {
        // Saving runs before super so the settings are stored before the default back handling
        // proceeds.
        saveScanConfig()
        super.onBackPressed()
    }

    fun saveScanConfig() {
        if (KvStore.instance == null) {
            KvStore.instance = KvStore()
        }
        val store = KvStore.instance!!
        // Serializes the whole settings object with Gson and stores it under key_auto_scan,
        // replacing any earlier value.
        store.mmkv.encode("key_auto_scan", Gson().toJson(scanConfig))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Both lists are filled in ordinal order before updateModeViews and the listeners are set
        // up, so index i in each list holds the icon for position i.
        modeIcons.add(binding?.timeIcon0)
        modeIcons.add(binding?.timeIcon1)
        modeIcons.add(binding?.timeIcon2)
        modeIcons.add(binding?.timeIcon3)
        optionIcons.add(binding?.sizeIcon0)
        optionIcons.add(binding?.sizeIcon1)
        optionIcons.add(binding?.sizeIcon2)
        optionIcons.add(binding?.sizeIcon3)
        optionIcons.add(binding?.sizeIcon4)
        // Switch states come from the loaded settings, so the screen opens showing the saved
        // choices.
        binding?.scanLogsSwitch?.isChecked = scanConfig.scanLogs
        binding?.scanCachesSwitch?.isChecked = scanConfig.scanCaches
        binding?.scanApksSwitch?.isChecked = scanConfig.scanApks
        binding?.notifySwitch?.isChecked = scanConfig.notifyOnFinish
        binding?.scanImagesSwitch?.isChecked = scanConfig.scanImages
        // Runs after the switches are set, so the labels and highlighted icons also match the
        // loaded settings.
        updateModeViews()
        // Each listener receives this activity and an integer; several views share the same
        // integer but use a different listener class.
        binding?.sizeIcon0?.setOnClickListener(ViewClickListener(this, 0))
        binding?.sizeIcon1?.setOnClickListener(ViewClickListener(this, 2))
        binding?.sizeIcon2?.setOnClickListener(AutoScanClickListener(this, 2))
        binding?.sizeIcon3?.setOnClickListener(ToggleClickListener(this, 2))
        binding?.sizeIcon4?.setOnClickListener(ViewClickListener(this, 3))
        binding?.timeIcon0?.setOnClickListener(AutoScanClickListener(this, 3))
        binding?.timeIcon1?.setOnClickListener(ToggleClickListener(this, 3))
        binding?.timeIcon2?.setOnClickListener(ViewClickListener(this, 4))
        binding?.timeIcon3?.setOnClickListener(AutoScanClickListener(this, 4))
        binding?.scanImagesSwitch?.setOnClickListener(ToggleClickListener(this, 4))
        binding?.scanCachesSwitch?.setOnClickListener(AutoScanClickListener(this, 0))
        binding?.scanApksSwitch?.setOnClickListener(ToggleClickListener(this, 0))
        binding?.notifySwitch?.setOnClickListener(ViewClickListener(this, 1))
        binding?.extraButton?.setOnClickListener(AutoScanClickListener(this, 1))
        binding?.scanLogsSwitch?.setOnClickListener(ToggleClickListener(this, 1))
    }

    companion object {
        const val INITIAL_MODE: Int = 0
    }
}
