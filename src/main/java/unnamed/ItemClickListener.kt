package unnamed

import android.view.View

/**
 * Row tap of the vault preview list: in selection mode it toggles the entry, otherwise the entry
 * goes to the adapter's itemsSource.
 */
class ItemClickListener(
    val adapter: FileListAdapter,
    val item: MediaFilter,
    val holder: FileListAdapter.ViewHolder,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (adapter.showCheckbox) {
            if (!adapter.selected.remove(item)) {
                adapter.selected.add(item)
            }
            adapter.notifyItemChanged(holder.adapterPosition)
        } else {
            adapter.itemsSource?.onItemClick(item)
        }
    }
}
