/*
 * Lists AppInfo2 entries with a Glide-loaded icon, subtitle and url, and keeps a toggled selection
 * in selected. Tapping either the row or its action view calls toggle, which flips the item's
 * membership, redraws only that row and reports the item to listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class ImageListAdapter(val context: Context) :
    RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {
    var selected = mutableListOf<AppInfo2>()
    var items = listOf<AppInfo2>()
    var listener: ValueCallback<AppInfo2>? = null

    override fun getItemCount() = items.size

    /**
     * Both the row and its action view toggle the item in selected and notify listener.
     */
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        items[position]?.let { item ->
            holder.binding.run {
                Glide.with(context).load(item.icon).into(iconView)
                subtitleView.text = item.subtitle
                titleView.text = item.url
                // The action view's selected state mirrors whether the item is in selected, so
                // rebinding after a toggle updates it.
                actionView.isSelected = selected.contains(item)
                root.setOnClickListener {
                    toggle(item)
                }
                actionView.setOnClickListener {
                    toggle(item)
                }
            }
        }
    }

    /** A tap ticks an unticked row and unticks a ticked one, then tells listener. */
    private fun toggle(item: AppInfo2) {
        // remove returns false when the item was absent, so one call does both cases: absent means
        // remove fails and add runs, present means remove succeeds and nothing is added.
        if (!selected.remove(item)) selected.add(item)
        // indexOf gives the first equal entry; if the item is not in items it returns -1.
        notifyItemChanged(items.indexOf(item))
        listener?.onValue(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ListItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    class ImageViewHolder(val binding: ListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
