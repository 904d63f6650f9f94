/*
 * Lets the user choose between the two states of originPhotoType for the shared compression
 * settings. The settings are loaded from KvStore when the activity is constructed, the matching
 * radio button is checked, and the settings are saved back as JSON on back.
 */
package com.privetor.sn.fpslienquan.ui.optimize_photo

import android.os.Bundle
import com.privetor.sn.fpslienquan.R
import unnamed.CompressSettings
import com.google.gson.Gson
import unnamed.KvStore
import unnamed.OriginBaseActivity
import unnamed.OriginCheckedListener

class OptimizeOriginActivity :
    OriginBaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var options: CompressSettings

    init {
        // Create the shared store on first use
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        options = KvStore.instance!!.loadOptimizeOptions()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Ordinal 0 checks the compressed option and ordinal 1 checks the original; any other
        // ordinal leaves both unchecked.
        when (options.originPhotoType.ordinal) {
            0 -> {
                binding?.compressedRadio?.isChecked = true
            }

            1 -> {
                binding?.originRadio?.isChecked = true
            }
        }

        // Attached after the initial check, so setting the starting state does not reach the
        // listener.
        binding?.optionGroup?.setOnCheckedChangeListener(OriginCheckedListener(this))
    }

    override fun getLayoutId(): Int = R.layout.ay

    override fun onBackPressed() {
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        // Uses the same key as the options screen, so the last screen to save wins.
        KvStore.instance!!.mmkv.putString(
            "key_optimize_options",
            Gson().toJson(
                options,
                CompressSettings::class.java
            )
        )
        onBackPressedDispatcher.onBackPressed()
    }
}
