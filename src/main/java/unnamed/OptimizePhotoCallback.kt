/*
 * Observes updates for OptimizePhotoActivity and renders them according to the actionType fixed at
 * construction. Type 0 expects a HashMap holding a total byte size and a path list: it stores the
 * paths on the activity, then refreshes the size, count, list visibility, adapter and title from
 * them. Any other type expects an Int progress value and writes it into the loading dialog's
 * message. Every view write goes through the nullable binding, so nothing is shown while it is
 * null.
 */
package unnamed

import android.text.format.Formatter
import android.view.View
import androidx.lifecycle.Observer
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizePhotoActivity

class OptimizePhotoCallback(
    val activity: OptimizePhotoActivity,
    val actionType: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (actionType) {
            0 -> {
                val map = value as HashMap<*, *>

                val size = map["HM_SIZE_FILE"] as Long
                activity.paths = map["HM_LIST_STRING"] as List<String>

                activity.binding?.sizeText?.text = Formatter.formatShortFileSize(activity,
                    size)
                activity.binding?.countText?.text = activity.getString(R.string.o9,
                    activity.paths.size)

                // Hidden first so an empty path list leaves the container gone; it is shown only
                // when at least one path exists.
                activity.binding?.listContainer?.visibility = View.GONE
                if (activity.paths.isNotEmpty()) {
                    activity.binding?.listContainer?.visibility = View.VISIBLE
                }

                val imagePathAdapter = ImagePathAdapter(activity)
                activity.binding?.recyclerView?.adapter = imagePathAdapter
                imagePathAdapter.setPaths(activity.paths)

                activity.binding?.titleText?.text = activity.getString(R.string.e2,
                    activity.paths.size)
            }

            else -> {
                val progress = value as Int
                val loadingDialog = activity.loadingDialog
                // Without a loading dialog the progress value is dropped.
                if (loadingDialog != null) {
                    val messageDialog =
                        activity.getString(R.string.l_, progress)
                    loadingDialog.setMessage(messageDialog)
                }
            }
        }
    }
}
