/*
 * On each scroll, sets the media screen's toolbar title from the first fully visible item, using a
 * format chosen by the media type's ordinal.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaActivity

class MediaScrollListener(
    val activity: MediaActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val dataList: List<FileItem> = activity.mediaItems
        if (dataList.isEmpty()) return
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        // NO_POSITION means no item is fully visible, so the lookup is skipped.
        if (position == RecyclerView.NO_POSITION) return
        // The adapter position indexes mediaItems directly, so both must hold the same items in
        // the same order.
        val item = dataList[position]

        val date = item.title ?: ""
        // Ordinals above 2 leave the title unchanged.
        when (activity.mediaType.ordinal) {
            0 -> {
                activity.binding?.toolbar?.setTitle(activity.getString(R.string.e6, date))
            }
            1 -> {
                activity.binding?.toolbar?.setTitle(activity.getString(R.string.e7, date))
            }
            2 -> {
                activity.binding?.toolbar?.setTitle(activity.getString(R.string.e5, date))
            }
        }
    }
}
