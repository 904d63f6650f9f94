package unnamed

import android.content.Intent
import com.privetor.sn.fpslienquan.ui.home.fragments.HomeFragment
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeActivity

/** The dashboard's boost card, after the ad count: opens the RAM optimizer. */
class HomeAction(private val fragment: HomeFragment, @Suppress("UNUSED_PARAMETER") kind: Int) :
    BaseActivity.OnCompleteListener2 {
    override fun onComplete() {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, RamOptimizeActivity::class.java))
    }
}
