package unnamed

import android.view.View
import com.privetor.sn.fpslienquan.ads.BnUtilsView

/** Once a banner is delivered: the placeholder under it goes away. */
class PrePostRunnable(private val view: BnUtilsView) : Runnable {
    override fun run() {
        view.binding.postTarget.visibility = View.GONE
    }
}
