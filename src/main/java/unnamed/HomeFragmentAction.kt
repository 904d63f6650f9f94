package unnamed

import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.home.HomeActivity
import com.privetor.sn.fpslienquan.ui.home.fragments.HomeFragment

/** The dashboard's settings card, after the ad count: switches Home to its settings tab. */
class HomeFragmentAction(private val fragment: HomeFragment, @Suppress("UNUSED_PARAMETER") kind: Int) :
    BaseActivity.OnCompleteListener2 {
    override fun onComplete() {
        (fragment.activity as? HomeActivity)?.binding?.bottomNav?.selectedItemId = R.id.home_menu_third
    }
}
