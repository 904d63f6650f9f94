/*
 * Starts AutoScanService as a foreground service on every broadcast it receives, without looking
 * at the intent's action or extras.
 */
package com.privetor.sn.fpslienquan.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.privetor.sn.fpslienquan.service.AutoScanService
import androidx.core.content.ContextCompat

class AutoScanReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context leaves nothing to start the service with, so the broadcast is dropped.
        if (context == null) {
            return
        }

        ContextCompat.startForegroundService(context, Intent(context, AutoScanService::class.java))
    }

}
