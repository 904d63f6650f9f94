/*
 * RecyclerView adapter for a mixed list of junk-clean headers, per-app detail rows and app cards.
 * getItemViewType maps each item's class to a view type, and onCreateViewHolder builds the
 * matching holder. onBindViewHolder picks the binding by holder class and fills labels, formatted
 * sizes and icons. It also attaches FileClickListeners built from the item, holder, adapter and a
 * numeric code. Rows whose checked flag is false are collapsed to height 0 rather than removed.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.JunkCleanType

class JunkCleanAdapter(val context: Context) : RecyclerView.Adapter<ViewHolder>() {
    var listener: ItemClickListener? = null

    /**
     * Untyped so one list can hold all three item classes; its order is the display order.
     */
    var items: List<*> = emptyList<Any>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * JunkCleanOptions maps to 1, JunkCleanAppItem to 2, and AppInfo or any other class to 3.
     */
    override fun getItemViewType(position: Int): Int {
        val item: Any? = items[position]
        if (item is JunkCleanOptions) {
            return 1
        } else if (item is JunkCleanAppItem) {
            return 2
        } else return if (item is AppInfo) {
            3
        } else {
            3
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder class, which comes from the view type, decides which cast is applied to the
        // item at this position.
        if (holder is HeaderViewHolder) {
            (items[position] as JunkCleanOptions?)?.let { item: JunkCleanOptions ->
                holder.binding.selectIcon.isSelected = item.selected
                holder.binding.titleView.text = item.label
                // A null size is shown as a zero file size.
                holder.binding.sizeView.text = Formatter.formatShortFileSize(
                    context,
                    item.size ?: 0L
                )
                holder.binding.toggleIcon.isSelected = item.enabled
                // The select icon passes code 6 and the toggle icon code 5.
                holder.binding.selectIcon.setOnClickListener(FileClickListener(item, holder, this, 6))
                holder.binding.toggleIcon.setOnClickListener(FileClickListener(item, holder, this, 5))
            }
        }
        if (holder is DetailViewHolder) {
            (items[position] as JunkCleanAppItem?)?.let { item: JunkCleanAppItem ->
                holder.binding.actionView.isSelected = item.selected
                holder.binding.subtitleView.text = item.label
                holder.binding.detailView.text = Formatter.formatShortFileSize(
                    context,
                    item.size ?: 0L
                )
                // Glide loads the item icon asynchronously into the reused icon view.
                Glide.with(context).load(item.icon).into(holder.binding.iconView)
                val layoutParams = holder.binding.root.layoutParams
                // Collapsed rows keep their position but get a height of 0. Both branches set the
                // height because recycled holders keep the previous value.
                if (!item.checked) {
                    layoutParams.height = 0
                    holder.binding.root.setLayoutParams(layoutParams)
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    holder.binding.root.setLayoutParams(layoutParams)
                }
                val type: JunkCleanType = item.type
                // The title depends on the type's ordinal: 1 uses string jk, 2 uses string jh with
                // a count, and other ordinals do not set it.
                when (type.ordinal) {
                    1 -> holder.binding.titleView.text = context.getString(R.string.jk)
                    // On API 30 and above the count is the number of paths, below it the number of
                    // files; a null list passes null as the format argument.
                    2 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        holder.binding.titleView.text =
                            context.getString(R.string.jh, item.paths?.size)
                    } else {
                        holder.binding.titleView.text =
                            context.getString(R.string.jh, item.files?.size)
                    }
                }

                // The whole row and the action view both use code 4.
                holder.binding.root.setOnClickListener(FileClickListener(item, holder, this, 4))
                holder.binding.actionView.setOnClickListener(FileClickListener(item, holder, this, 4))
            }
        }

        if (holder is CardViewHolder) {
            (items[position] as AppInfo?)?.let { item: AppInfo ->
                holder.binding.actionView.isSelected = item.enabled
                holder.binding.subtitleView.text = item.label
                holder.binding.detailView.text = Formatter.formatShortFileSize(
                    context,
                    item.size ?: 0L
                )
                // Cards always use string jk as title and take the action view's selected state
                // from enabled rather than selected.
                holder.binding.titleView.text = context.getString(R.string.jk)
                Glide.with(context).load(item.icon).into(holder.binding.iconView)
                val layoutParams = holder.binding.root.layoutParams
                if (!item.checked) {
                    layoutParams.height = 0
                    holder.binding.root.setLayoutParams(layoutParams)
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    holder.binding.root.setLayoutParams(layoutParams)
                }
                // The card action uses code 7.
                holder.binding.actionView.setOnClickListener(FileClickListener(item, holder, this, 7))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Header rows inflate layout fi through DataBindingUtil with the parent's context; the
        // other types use ListItemBinding with the adapter's context.
        if (viewType == 1) {
            return HeaderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.fi,
                    parent,
                    false
                )
            )
        } else if (viewType == 2) {
            val binding: ListItemBinding = ListItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return DetailViewHolder(binding)
        } else if (viewType == 3) {
            val binding: ListItemBinding = ListItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return CardViewHolder(binding)
        } else {
            // View types outside 1 to 3 get the detail holder.
            val binding: ListItemBinding = ListItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return DetailViewHolder(binding)
        }
    }

    inner class HeaderViewHolder(val binding: ViewItemHeaderCacheBinding) : ViewHolder(binding.root)

    inner class DetailViewHolder(val binding: ListItemBinding) : ViewHolder(binding.root)

    inner class CardViewHolder(val binding: ListItemBinding) : ViewHolder(binding.root)

    /**
     * Callbacks for selecting, checking and toggling an item, each given the item and a boolean.
     */
    interface ItemClickListener {
        fun onItemSelected(item: Any?, selected: Boolean)
        fun onItemChecked(item: Any?, checked: Boolean)
        fun onItemToggled(item: Any?, checked: Boolean)
    }
}
