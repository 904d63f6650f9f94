package unnamed

import android.view.View
import com.privetor.sn.fpslienquan.ads.BnUtilsView

/** Once a banner is delivered: its container is shown. */
class PostTargetRunnable(private val view: BnUtilsView) : Runnable {
    override fun run() {
        view.binding.bannerContainer.visibility = View.VISIBLE
    }
}
