/*
 * Shows a list of AppInfo2 in RecyclerView rows and tracks a selection of them. onBindViewHolder
 * fills each row by appsType: APK rows show the formatted updateTime and a fixed drawable, while
 * other types load icon through Glide and show title. Taps and long presses go through
 * FileViewHolder.toggleSelection, which changes the shared selectedItems list, sets selectionMode,
 * tells itemListener and redraws the list. Inside this class selectionMode is only ever set to
 * true, never back to false.
 */
package unnamed

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.AppsType
import java.text.SimpleDateFormat
import java.util.Locale

class FileAdapter(val context: Context) : RecyclerView.Adapter<FileAdapter.FileViewHolder>() {
    var selectedItems = mutableListOf<AppInfo2>()
    var itemListener: MessageListener<AppInfo2>? = null
    var selectionMode = false
    /**
     * Formats as day-month-year in the device locale; if set to null, APK rows get a null title.
     */
    var dateFormat: SimpleDateFormat? = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    var items = listOf<AppInfo2>()
    var appsType: AppsType = AppsType.INSTALL

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        items[position]?.let { item ->
            if (appsType == AppsType.APK) {
                holder.binding.run {
                    titleView.text = dateFormat?.format(item.updateTime)
                    iconView.setImageResource(R.drawable.jl)
                }
            } else {
                holder.binding.run {
                    Glide.with(context).load(item.icon).into(iconView)
                    titleView.text = item.title
                }
            }
            holder.binding.subtitleView.text = item.subtitle
            holder.binding.sizeView.text = Formatter.formatFileSize(context, item.createTime)
            // The check view is hidden whenever selection mode is off, so selection state shows
            // only after the first item is selected.
            holder.binding.checkView.visibility = if (selectionMode) View.VISIBLE else View.GONE
            // Membership uses the list's contains, so it depends on AppInfo2 equality rather than
            // on position.
            holder.binding.checkView.isSelected = item in selectedItems
            // In selection mode a tap toggles membership; otherwise itemListener opens the item.
            holder.binding.itemLayout.setOnClickListener {
                if (selectionMode) {
                    holder.toggleSelection(item)
                } else {
                    itemListener?.onItemChanged(item)
                }
            }
            // A long press is consumed (returns true) and toggles the item in selection mode, or for
            // INSTALL and APK lists. Other types return false so the event passes on.
            holder.binding.itemLayout.setOnLongClickListener {
                appsType.let { appsType ->
                    if (selectionMode) true.also { holder.toggleSelection(item) }
                    else {
                        when (appsType) {
                            AppsType.INSTALL,
                            AppsType.APK -> true.also { holder.toggleSelection(item) }
                            else -> false
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        return FileViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.f7,
                parent,
                false
            )
        )
    }

    inner class FileViewHolder(val binding: ViewItemAppManagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Null items are ignored. Toggling the same item twice restores the original list
         * contents. The first selected item turns selection mode on, and itemListener hears of
         * every change.
         */
        fun toggleSelection(item: AppInfo2?) {
            item ?: return
            if (selectedItems.contains(item)) {
                selectedItems.remove(item)
                // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) if the holder is no
                // longer bound when the click arrives.
                itemListener?.onItemRemoved(item, bindingAdapterPosition)
            } else {
                selectedItems.add(item)
                selectionMode = true
                itemListener?.onItemInserted(item, bindingAdapterPosition)
            }
            // A full redraw is needed because selecting the first item flips selectionMode, which
            // changes check view visibility in every visible row, not only this one.
            notifyDataSetChanged()
        }
    }
}
