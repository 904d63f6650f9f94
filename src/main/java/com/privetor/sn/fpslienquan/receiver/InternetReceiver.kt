/*
 * Passes connectivity broadcasts to one optional ConnectionListener. It calls onConnected when
 * OverlayHolder reports an available network, and disconnect otherwise.
 */
package com.privetor.sn.fpslienquan.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.OverlayHolder

class InternetReceiver : BroadcastReceiver() {
    /**
     * While this is null, every broadcast is ignored.
     */
    var listener: ConnectionListener? = null

    interface ConnectionListener {
        fun disconnect()
        fun onConnected()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val listener: ConnectionListener? = this.listener

        listener?.run {
            val connect: () -> Unit = { onConnected() }
            val disconnect: () -> Unit = { this.disconnect() }

            // Without a context the network can't be checked, so the listener is told it is
            // disconnected.
            if (context != null) {
                if (OverlayHolder(context).isNetworkAvailable()) {
                    connect.invoke()
                    return
                }
                disconnect.invoke()
                return
            }
            disconnect.invoke()
        }
    }
}
