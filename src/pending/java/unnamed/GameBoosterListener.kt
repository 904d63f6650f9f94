/*
 * Connects the game booster list's start and stop events to the activity, running each action only
 * after countClickAndShowAd calls back. Starting an uninitialized item calls requestArchService,
 * while an initialized one opens usage access settings; stopping opens the boost screen only for
 * initialized items.
 */
package unnamed

import android.content.Intent
import android.provider.Settings

import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterActivity
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterBoostActivity

class GameBoosterListener(val activity: GameBoosterActivity) : GameBoosterAdapter.Listener {
    override fun onBoostStarted(gameBooster: Item) {
        activity.countClickAndShowAd {
            if (!gameBooster.initialized)
                activity.requestArchService()
            else
                activity.permissionUsageStatus.launch(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }
    }

    override fun onBoostStopped(gameBooster: Item) {
        activity.countClickAndShowAd {
            if (gameBooster.initialized) {
                val intent = Intent(activity, GameBoosterBoostActivity::class.java)
                intent.putExtra("extra_data", gameBooster)
                activity.startActivity(intent)
            }
        }
    }
}
