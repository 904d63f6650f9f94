package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.privetor.sn.fpslienquan.ui.deep_scan.media.DeleteConfirmConsumer
import com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaActivity
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizePhotoActivity

/**
 * Media cleaner buttons. kind 0: the toolbar toggle turns selecting on or off; 1: select every
 * file; 2: optimize the selected photos; 3: ask before deleting the selected files.
 */
class ActionClickListener(val activity: MediaActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val adapter = activity.mediaAdapter ?: return
        when (kind) {
            0 -> {
                v.isSelected = !v.isSelected
                (activity.binding as ActivityMediaBinding?)?.selectionBar?.isVisible = v.isSelected
                adapter.selectionMode = v.isSelected
                adapter.clearSelection()
                activity.updateViews()
            }
            1 -> {
                adapter.selected = adapter.items.toMutableList()
                adapter.notifyDataSetChanged()
                activity.updateEmptyState()
            }
            2 -> if (adapter.selected.isNotEmpty()) OptimizePhotoActivity.start(activity, adapter.selected.toList())
            else -> if (adapter.selected.isNotEmpty()) {
                val dialog = OptionDialog(activity, OptionDialog.KIND_FIRST)
                dialog.extraBinding = DeleteConfirmConsumer(activity)
                dialog.show()
            }
        }
    }
}
