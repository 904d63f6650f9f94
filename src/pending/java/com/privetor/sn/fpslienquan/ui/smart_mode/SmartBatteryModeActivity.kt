package com.privetor.sn.fpslienquan.ui.smart_mode

import android.os.Bundle
import com.privetor.sn.fpslienquan.R
import unnamed.BaseActivity
import unnamed.BatteryModeAdapter
import unnamed.BatteryModeSettings
import unnamed.JsonSerializer
import unnamed.KvStore
import unnamed.ModeItem1
import unnamed.ModeItem2
import unnamed.ModeItem3
import unnamed.SmartModeBinding

class SmartBatteryModeActivity : BaseActivity<SmartModeBinding>() {

    private var adapter: BatteryModeAdapter? = null

    override val layoutRes: Int
        get() = R.layout.b4

    override fun initView(savedInstanceState: Bundle?) {
        adapter = BatteryModeAdapter(this)
        // Lazily create the shared store instance
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        // Not null here because the branch above fills it in.
        val repository = KvStore.instance!!
        var mode: BatteryModeSettings? = null
        // A missing or unparsable saved mode is swallowed, so mode stays null.
        try {
            val json = repository.preferences.getString("key_battery_mode")
            mode = JsonSerializer().fromJson(json, BatteryModeSettings::class.java)
        } catch (e: Exception) {
            // ignore
        }

        // A null mode is passed through as it stands.
        adapter?.mode = mode

        val items = ArrayList<Any>()
        items.add(ModeItem1(this))
        items.add(ModeItem2(this))
        items.add(ModeItem3(this))
        adapter?.let {
            // The whole list is replaced, so every row is refreshed.
            it.items = items
            it.notifyDataSetChanged()
        }

        binding?.recycler?.adapter = adapter
        adapter?.clickListener = BatteryModeClickListener(this)
    }
}
