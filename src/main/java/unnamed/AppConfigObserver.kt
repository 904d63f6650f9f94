package unnamed

import androidx.lifecycle.Observer
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterActivity

/**
 * Shows the saved games on the game booster screen; the empty text shows while there are none.
 */
class AppConfigObserver(val activity: GameBoosterActivity) : Observer<List<Item>> {
    override fun onChanged(value: List<Item>) {
        val binding = activity.binding ?: return
        binding.recyclerView.adapter = AppConfigAdapter(activity, value)
        binding.emptyText.visibility = if (value.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }
}
