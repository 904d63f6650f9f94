/*
 * Mirrors connection changes into the holder's isOnline flag, writing it only when the value
 * actually changes.
 */
package unnamed

import com.privetor.sn.fpslienquan.receiver.InternetReceiver

class ReceiverStateListener(val holder: BaseActivity<*>) :
    InternetReceiver.ConnectionListener {
    override fun disconnect() {
        if (holder.isOnline){
            holder.isOnline = false
        }
    }

    override fun onConnected() {
        if (!holder.isOnline){
            holder.isOnline = true
        }
    }
}
