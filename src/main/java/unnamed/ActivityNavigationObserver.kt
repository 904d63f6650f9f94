/*
 * Passes a clicked feature model, wrapped in a CallbackRouter with 0, to the hosting
 * BaseActivity's countClickAndShowAd.
 */
package unnamed

import androidx.fragment.app.Fragment

class ActivityNavigationObserver(
    val fragment: Fragment
) : MessageListener<BaseFeature>() {

    override fun onItemClick(model: BaseFeature) {

        (fragment.activity as? BaseActivity<*>)?.run {
            countClickAndShowAd(CallbackRouter(model, 0))
        }
    }
}
