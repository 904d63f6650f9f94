/*
 * Lists three battery mode profiles and highlights the one last saved under `key_battery_mode`.
 * Clicks go to `BatteryModeClickListener`, which calls back into `requestWriteAction`, and
 * `showMode` moves the highlight.
 */
package com.privetor.sn.fpslienquan.ui.smart_mode

import android.os.Bundle
import com.privetor.sn.fpslienquan.R
import unnamed.BaseActivity
import unnamed.ActivitySmartBatteryModeBinding
import unnamed.ItemAdapter2
import unnamed.BatteryModeSettings
import com.google.gson.Gson
import unnamed.KvStore
import unnamed.ModeItem1
import unnamed.ModeItem2
import unnamed.ModeApplyAction
import unnamed.ModeItem3

class SmartBatteryModeActivity : BaseActivity<ActivitySmartBatteryModeBinding>() {

    private var adapter: ItemAdapter2? = null

    override val layoutRes: Int
        get() = R.layout.b4

    override fun initView(savedInstanceState: Bundle?) {
        adapter = ItemAdapter2(this)
        // Lazily create the shared store instance
        if (KvStore.instance == null) {
            // Creates the shared store on first use, so later reads through `KvStore.instance!!`
            // do not hit null.
            KvStore.instance = KvStore(null)
        }
        val repository = KvStore.instance!!
        var mode: BatteryModeSettings? = null
        // Any failure in reading or parsing is swallowed and leaves `mode` null, so no row is
        // highlighted.
        try {
            val json = repository.mmkv.decodeString("key_battery_mode")
            mode = Gson().fromJson(json, BatteryModeSettings::class.java)
        } catch (e: Exception) {
            // ignore
        }

        // The highlight is set before the items are loaded, so the first bind already shows it.
        adapter?.highlightedItem = mode

        val items = ArrayList<BatteryModeSettings>()
        items.add(ModeItem1(this))
        items.add(ModeItem2(this))
        items.add(ModeItem3(this))
        adapter?.let {
            it.itemList = items
            it.notifyDataSetChanged()
        }

        binding?.recycler?.adapter = adapter
        adapter?.itemsFlow = BatteryModeClickListener(this)
    }

    /** Applies a profile once the click has been counted for ads. */
    fun requestWriteAction(action: ModeApplyAction) {
        countClickAndShowAd(action)
    }

    /** Marks [mode] as the profile in use. */
    fun showMode(mode: BatteryModeSettings) {
        // `notifyDataSetChanged` rebinds every row, clearing the old highlight as well as drawing
        // the new one.
        adapter?.highlightedItem = mode
        adapter?.notifyDataSetChanged()
    }
}
