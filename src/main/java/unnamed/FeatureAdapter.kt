/*
 * Shows a list of AppInfo2 items in a RecyclerView, inflating one ListItemBinding row per item and
 * loading its icon with Glide. Each row shows the subtitle and url text, and its action view is
 * marked selected when the item is in selectedItems. Clicks go to a FileClickListener that
 * receives this adapter, the item and the holder.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

class FeatureAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<AppInfo2> = listOf()

    var selectedItems = mutableListOf<AppInfo2>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FeatureViewHolder.
        val viewHolder = holder as FeatureViewHolder
        val item = items[position]
        item?.let {
            Glide.with(context)
                .load(it.icon)
                .into(viewHolder.binding.iconView)
            viewHolder.binding.subtitleView.text = it.subtitle
            viewHolder.binding.titleView.text = it.url
            // The selection is set on every bind because a recycled holder would otherwise keep
            // the previous item's state; contains compares with the item's equals.
            viewHolder.binding.actionView.isSelected = selectedItems.contains(it)
            viewHolder.binding.actionView.setOnClickListener(FileClickListener(this, it, viewHolder, 0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return FeatureViewHolder(binding)
    }

    inner class FeatureViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)

}
