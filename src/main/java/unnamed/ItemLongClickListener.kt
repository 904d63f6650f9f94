package unnamed

import android.annotation.SuppressLint
import android.view.View

/**
 * Row long press of the vault preview list: turns selection mode on with the pressed entry
 * selected. The press is consumed, so no tap follows it.
 */
class ItemLongClickListener(
    val adapter: FileListAdapter,
    val item: MediaFilter,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : View.OnLongClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onLongClick(v: View): Boolean {
        if (!adapter.showCheckbox) {
            adapter.showCheckbox = true
            adapter.selected.add(item)
            adapter.notifyDataSetChanged()
        }
        return true
    }
}
