package unnamed

import android.content.Context
import android.content.Intent
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanActivity
import com.privetor.sn.fpslienquan.ui.deep_scan.DeepCleanActivity

/** Result-screen suggestions: 0 junk cleaner, 1 deep scan. */
class ToolkitItem1(context: Context, val index: Int) : BaseFeature(context) {
    init {
        if (index == 0) {
            title = context.getString(R.string.start_result_junk_title)
            subtitle = context.getString(R.string.start_result_junk_sub)
            tag = context.getString(R.string.start_tag_clean)
            count = R.drawable.start_ic_junk
        } else {
            title = context.getString(R.string.start_result_deep_title)
            subtitle = context.getString(R.string.start_result_deep_sub)
            tag = context.getString(R.string.start_tag_scan)
            count = R.drawable.start_ic_deep
        }
    }

    override fun bind() {
        if (index == 0) BoostCleanActivity.start(context)
        else context.startActivity(Intent(context, DeepCleanActivity::class.java))
    }
}
