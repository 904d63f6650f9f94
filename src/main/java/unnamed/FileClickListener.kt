package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row clicks of the list adapters. kind 0: add-game row (adapter, AppInfo2, holder) toggles its
 * selection; 2: media grid cell (adapter, FileItem, holder); 4: junk app row, 5: junk header
 * switch, 6: junk header check, 7: junk APK row (item, holder, adapter).
 */
class FileClickListener(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = first as FeatureAdapter
                val item = second as AppInfo2
                if (!adapter.selectedItems.remove(item)) adapter.selectedItems.add(item)
                adapter.notifyItemChanged((third as RecyclerView.ViewHolder).bindingAdapterPosition)
            }
            2 -> {
                val adapter = first as FileAdapter2
                if (adapter.selectionMode) toggle(adapter, second as FileItem, third as RecyclerView.ViewHolder)
            }
            else -> {
                val adapter = third as JunkCleanAdapter
                val listener = adapter.listener
                when (kind) {
                    4 -> (first as JunkCleanAppItem).run { selected = !selected; listener?.onItemChecked(this, selected) }
                    5 -> (first as JunkCleanOptions).run { enabled = !enabled; listener?.onItemToggled(this, enabled) }
                    6 -> (first as JunkCleanOptions).run { selected = !selected; listener?.onItemSelected(this, selected) }
                    else -> (first as AppInfo).run { enabled = !enabled; listener?.onItemChecked(this, enabled) }
                }
                adapter.notifyItemChanged((second as RecyclerView.ViewHolder).bindingAdapterPosition)
            }
        }
    }

    companion object {
        /** Adds or removes a media cell from the selection and tells the screen. */
        fun toggle(adapter: FileAdapter2, item: FileItem, holder: RecyclerView.ViewHolder) {
            if (!adapter.selected.remove(item)) adapter.selected.add(item)
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
            adapter.selectionTracker?.onItemClick(item, holder.bindingAdapterPosition)
        }
    }
}

/** Long press on a media cell: starts selecting with that cell. */
class FileLongClickListener(val adapter: FileAdapter2, val item: FileItem, val holder: RecyclerView.ViewHolder) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.selectionMode = true
        FileClickListener.toggle(adapter, item, holder)
        adapter.notifyDataSetChanged()
        return true
    }
}
