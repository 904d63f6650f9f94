package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.deep_scan.DeepCleanActivity

/**
 * Deep-scan cards: kind 0 draws the storage chart (one coloured share per ChartEntry, as wide as
 * its percent); any other kind fills the video card from its preview map.
 */
class ProgressObserver(val activity: DeepCleanActivity, val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        val binding = activity.binding as ActivityDeepCleanBinding? ?: return
        if (kind == 0) {
            val chart = binding.storageChart
            chart.removeAllViews()
            for (entry in value as List<ChartEntry>) {
                // NaN or negative shares (no storage total) are left out.
                if (!(entry.percent > 0f)) continue
                val share = View(activity)
                share.setBackgroundColor(ContextCompat.getColor(activity, entry.colorRes))
                chart.addView(share, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, entry.percent))
            }
        } else {
            val map = value as HashMap<String, Any?>
            val paths = map["HM_LIST_STRING"] as List<String>
            binding.videoSizeText.text = activity.getString(R.string.clean_video_size, map["HM_SIZE_FILE"])
            binding.videoCountText.text = activity.getString(R.string.clean_video_count, paths.size)
            val adapter = ImagePathAdapter(activity)
            binding.videoRecyclerView.adapter = adapter
            adapter.setPaths(paths)
        }
    }
}
