package unnamed

import androidx.databinding.ViewDataBinding
import com.privetor.sn.fpslienquan.receiver.InternetReceiver

class ReceiverStateListener(val holder: BaseActivity<ViewDataBinding>) :
    InternetReceiver.ConnectionListener {
    override fun disconnect() {
        if (holder.isOnline){
            holder.isOnline = true
        }
    }

    /**
     * Sets isOnline only when it is false, so a repeated connect event writes nothing.
     */
    override fun onConnected() {
        if (!holder.isOnline){
            holder.isOnline = true
        }
    }
}
