package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.privetor.sn.fpslienquan.model.enums.GameBoosterConfig
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterActivity
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterConfigActivity

/**
 * One row per saved game (view_item_app_config): a tap boosts the game after the click-counted ad
 * (CallbackTask kind 3 opens the boost screen), the settings icon opens its own profile.
 */
class AppConfigAdapter(val activity: GameBoosterActivity, val items: List<Item>) :
    RecyclerView.Adapter<AppConfigAdapter.Holder>() {

    class Holder(val binding: ViewItemAppConfigBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ViewItemAppConfigBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        Glide.with(activity).load(item.icon).into(holder.binding.iconView)
        holder.binding.nameView.text = item.subtitle ?: item.packageName
        holder.binding.root.setOnClickListener { activity.countClickAndShowAd(CallbackTask(item, activity, 3)) }
        holder.binding.configView.setOnClickListener {
            GameBoosterConfigActivity.launch(activity, GameBoosterConfig.GAME, item.packageName)
        }
    }
}
