package unnamed

import android.content.Context
import android.content.Intent
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.TypeOpenAppLock
import com.privetor.sn.fpslienquan.model.feature.FeatureType
import com.privetor.sn.fpslienquan.ui.deep_scan.DeepCleanActivity
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterActivity
import com.privetor.sn.fpslienquan.ui.hibernate.HibernateInitActivity
import com.privetor.sn.fpslienquan.ui.iap.IAPActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultLockScreenActivity

/**
 * The home and toolkit cards of the tools that have no other entry: 0 deep scan, 1 premium (shown
 * to non-VIP users on home), 2 game booster, 3 media vault, 4 hibernate.
 */
class RecommendCardItem(context: Context, val index: Int) : BaseFeature(context) {
    init {
        when (index) {
            0 -> set(R.string.start_recommend_deep_title, R.string.start_recommend_deep_sub, R.drawable.start_ic_deep)
            1 -> {
                set(R.string.start_recommend_premium_title, R.string.start_recommend_premium_sub, R.drawable.start_ic_premium)
                type = FeatureType.REMOVE_ADS
            }
            2 -> set(R.string.start_recommend_game_title, R.string.start_recommend_game_sub, R.drawable.start_ic_game)
            3 -> set(R.string.start_recommend_vault_title, R.string.start_recommend_vault_sub, R.drawable.start_ic_vault)
            else -> set(R.string.start_recommend_hibernate_title, R.string.start_recommend_hibernate_sub, R.drawable.start_ic_hibernate)
        }
        if (type == FeatureType.FEATURE) tag = context.getString(R.string.start_tag_open)
    }

    private fun set(titleId: Int, subtitleId: Int, iconId: Int) {
        title = context.getString(titleId)
        subtitle = context.getString(subtitleId)
        count = iconId
    }

    override fun bind() {
        when (index) {
            0 -> context.startActivity(Intent(context, DeepCleanActivity::class.java))
            1 -> IAPActivity.startIfOnline(context)
            2 -> context.startActivity(Intent(context, GameBoosterActivity::class.java))
            3 -> {
                // No password yet: the lock screen first asks for a new one.
                val lock = KvStore.getInstance().getAppLock()
                val open = if (lock.password.isNullOrEmpty()) TypeOpenAppLock.NEW else TypeOpenAppLock.MANAGER
                MediaVaultLockScreenActivity.start(context, lock.type ?: 1, open, "", 0)
            }
            else -> context.startActivity(Intent(context, HibernateInitActivity::class.java))
        }
    }
}
