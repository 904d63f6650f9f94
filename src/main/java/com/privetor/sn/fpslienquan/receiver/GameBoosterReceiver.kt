/*
 * On each broadcast, stops ServiceRealTime first. Then, only when the intent's extra_global is
 * true, it sends GameBoosterVpn a foreground start request carrying k_extra_stop_service.
 */
package com.privetor.sn.fpslienquan.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.privetor.sn.fpslienquan.service.GameBoosterVpn
import com.privetor.sn.fpslienquan.service.ServiceRealTime
import androidx.core.content.ContextCompat

class GameBoosterReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        context.stopService(Intent(context, ServiceRealTime::class.java))

        // A missing extra reads as false, so GameBoosterVpn is left alone unless the sender sets
        // it.
        val isGlobal = intent.getBooleanExtra("extra_global", false)

        if (!isGlobal) {
            return
        }

        val intent1 = Intent(context, GameBoosterVpn::class.java)
        intent1.putExtra("k_extra_stop_service", true)
        // startForegroundService lets the request go through from the background on newer Android
        // versions.
        ContextCompat.startForegroundService(context, intent1)
    }
}
