/*
 * Shows file items as a grid or list of thumbnails, each with its formatted size, a selection icon
 * and a badge for its media type. Callers set items, imageHeight, selectionMode and selected, then
 * ask the adapter to refresh. Click and long-click handling goes to FileClickListener and
 * FileLongClickListener, which get the adapter, the item and the holder so they can change
 * selection state.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.privetor.sn.fpslienquan.R

class FileAdapter2(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<FileItem> = emptyList()
    var selectionMode = false
    var selected: MutableList<FileItem> = mutableListOf()
    var imageHeight = 0
    var selectionTracker: MessageListener<FileItem>? = null
    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        // Replaces the list instead of clearing it, so a list passed in earlier by a caller is
        // left unchanged; the full refresh redraws every selection icon.
        selected = mutableListOf()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            items[position]?.let { item ->
                val layoutParams = holder.binding.thumbnailFrame.layoutParams
                // Every thumbnail frame gets the same height, so imageHeight must be set before
                // binding; at its default of 0 the frames have no height.
                layoutParams.height = holder.adapter.imageHeight
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                holder.binding.thumbnailFrame.layoutParams = layoutParams
                Glide.with(holder.adapter.context)
                    .load(item.path)
                    .into(holder.binding.thumbnail)
                // For example, 1536000 bytes shows as a short string such as "1.5 MB", following
                // the device locale.
                holder.binding.sizeText.text = Formatter.formatShortFileSize(
                    holder.adapter.context, item.size
                )
                holder.binding.selectIcon.visibility =
                    if (holder.adapter.selectionMode) View.VISIBLE else View.GONE
                // The check uses FileItem equality, so an item stays shown as selected after the
                // list is reloaded only if equals matches it.
                holder.binding.selectIcon.isSelected = holder.adapter.selected.contains(item)
                // Each branch sets both badges because holders are reused, and a badge left
                // visible from an earlier item would otherwise stay on screen.
                when (item.type) {
                    FileType.PHOTO -> {
                        holder.binding.videoBadge.visibility = View.GONE
                        holder.binding.audioBadge.visibility = View.GONE
                    }

                    FileType.VIDEO -> {
                        holder.binding.videoBadge.visibility = View.VISIBLE
                        holder.binding.audioBadge.visibility = View.GONE
                    }

                    FileType.AUDIO -> {
                        holder.binding.videoBadge.visibility = View.GONE
                        holder.binding.audioBadge.visibility = View.VISIBLE
                    }
                }
                // Listeners are created on every bind so they hold the item now at this position,
                // not the one the recycled holder showed before.
                holder.binding.mRoot.setOnClickListener(FileClickListener(holder.adapter, item, holder, 2))
                holder.binding.mRoot.setOnLongClickListener(FileLongClickListener(holder.adapter, item, holder))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewItemDeepCleanMediaBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fd, parent, false)
        return ItemViewHolder(this, binding)
    }

    class ItemViewHolder(val adapter: FileAdapter2, val binding: ViewItemDeepCleanMediaBinding) :
        RecyclerView.ViewHolder(binding.mRoot) {
        companion object {
            const val DEFAULT_VIEW_TYPE: Int = 0
        }
    }
}
