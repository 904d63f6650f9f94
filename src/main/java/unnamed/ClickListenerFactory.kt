package unnamed

import android.view.View
import com.privetor.sn.fpslienquan.ui.home.fragments.HomeFragment

/**
 * Home dashboard cards: 0 (clean) takes the junk-clean path of "more", with its storage grant
 * check; 1 (battery) opens smart battery once the click is counted for ads.
 */
class ClickListenerFactory(private val fragment: HomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            HomeFragmentClickHandler(fragment, 0).onClick(view)
        } else {
            (fragment.activity as? BaseActivity<*>)?.countClickAndShowAd(HomeCardClickListener(fragment, 2))
        }
    }
}
