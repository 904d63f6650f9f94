package unnamed

import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterBoostActivity

/**
 * Ends the boost screen's wait: the screen counts as ready (its icon may close it), and after the
 * click-counted ad the boost service starts and the game opens (TaggedDispatcher's boost branch).
 */
class DelayedTask(val activity: GameBoosterBoostActivity, val kind: Int) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        activity.initialized = true
        activity.countClickAndShowAd(TaggedDispatcher(activity, 10))
    }
}
