/*
 * Shows a mixed list of AppJunkInfo groups and PendingAction entries, each with its own row
 * layout, and supports a multi-select mode. A long press on a row switches selectionMode on with
 * that item selected and rebinds every row so the checkboxes appear. After that, taps toggle items
 * in selectedGroups or selectedFiles. Selection changes and, outside selection mode, taps on
 * entries are reported through loader. resetSelection empties both selections but leaves
 * selectionMode as it is.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.privetor.sn.fpslienquan.R

class FileListAdapter2(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order; getItemViewType picks the row layout from each element's type.
     */
    var items: List<Any> = emptyList()
    var selectionMode: Boolean = false
    /**
     * Receives onParentMessage for group long presses and toggles, onMessageClick for entry long
     * presses and toggles, and onMessageOpen for entry taps outside selection mode; when null,
     * nothing is reported.
     */
    var loader: MessageListener<Any>? = null
    /**
     * Both selection lists are checked with contains and remove, so toggling depends on the items'
     * equals.
     */
    var selectedGroups: MutableList<AppJunkInfo> = ArrayList()
    var selectedFiles: MutableList<PendingAction> = ArrayList()
    inner class GroupViewHolder(val binding: ViewItemDisturbAppBinding) :
        RecyclerView.ViewHolder(binding.root)

    class FileViewHolder(val binding: ViewItemDisturbChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val TYPE_FILE: Int = 0
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Gives 2 for PendingAction and 1 for AppJunkInfo and for anything else; onCreateViewHolder
     * turns 1 into a group row and every other value into an entry row.
     */
    override fun getItemViewType(position: Int): Int {
        val obj = items[position]
        if (obj is AppJunkInfo) {
            return 1
        }
        if (obj is PendingAction) {
            return 2
        }
        return 1
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetSelection() {
        // Clearing before replacing also empties any list a caller still holds from the old
        // fields.
        selectedFiles.clear()
        selectedGroups.clear()
        selectedGroups = ArrayList()
        selectedFiles = ArrayList()
        // Rebinds every row so each checkbox loses its selected state.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupViewHolder) {
            val item: AppJunkInfo? = items[position] as AppJunkInfo?
            if (item != null) {
                Glide.with(context).load(item.icon).into(holder.binding.icon)

                // The row shows the package name and the number of entries in item.items, both
                // formatted through string resources.
                holder.binding.name.text = context.getString(R.string.f3, item.packageName)
                holder.binding.count.text = context.getString(R.string.f5, item.items.size)
                holder.binding.checkBox.visibility =
                    if (this.selectionMode) View.VISIBLE else View.GONE
                // Set on every bind from selectedGroups, because a recycled holder still shows the
                // previous row's checkbox state.
                holder.binding.checkBox.isSelected = selectedGroups.contains(item)
                // A long press starts selection mode with this group selected. Returning true
                // consumes it, so the click listener does not also fire.
                holder.binding.root.setOnLongClickListener {
                    startSelection(item)
                    loader?.onParentMessage(item)
                    true
                }
                holder.binding.root.setOnClickListener {
                    // Outside selection mode a tap on a group does nothing.
                    if (selectionMode) {
                        if (selectedGroups.contains(item)) {
                            selectedGroups.remove(item)
                            holder.binding.checkBox.isSelected = false
                        } else {
                            selectedGroups.add(item)
                            holder.binding.checkBox.isSelected = true
                        }
                        loader?.onParentMessage(item)
                    }
                }
            }
        }
        if (holder is FileViewHolder) {
            val single: PendingAction? = items[position] as PendingAction?
            if (single != null) {
                holder.binding.title.text = single.title
                holder.binding.channel.text = single.channel
                // An empty channel or title falls back to a string resource instead of a blank
                // label.
                if (TextUtils.isEmpty(single.channel)) {
                    holder.binding.channel.text = context.getString(R.string.f4)
                }
                if (TextUtils.isEmpty(single.title)) {
                    holder.binding.title.text = context.getString(R.string.fk)
                }
                holder.binding.checkBox.visibility =
                    if (this.selectionMode) View.VISIBLE else View.GONE
                // Set on every bind from selectedFiles, for the same reason as the group rows.
                holder.binding.checkBox.isSelected = selectedFiles.contains(single)
                holder.binding.root.setOnLongClickListener {
                    // As with groups, a long press starts selection mode, but it is reported
                    // through onMessageClick.
                    startSelection(single)
                    loader?.onMessageClick(single)
                    true
                }

                // Outside selection mode a tap opens the notification's details.
                holder.binding.root.setOnClickListener {
                    if (selectionMode) {
                        if (selectedFiles.contains(single)) {
                            selectedFiles.remove(single)
                            holder.binding.checkBox.isSelected = false
                        } else {
                            selectedFiles.add(single)
                            holder.binding.checkBox.isSelected = true
                        }
                        loader?.onMessageClick(single)
                    } else {
                        loader?.onMessageOpen(single)
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun startSelection(item: Any) {
        // Only the first long press changes anything: once selectionMode is on, later long presses
        // neither select nor redraw, though the calling listener still reports the item to loader.
        if (!selectionMode) {
            selectionMode = true
            if (item is AppJunkInfo) selectedGroups.add(item)
            if (item is PendingAction) selectedFiles.add(item)
            // Needed so every visible row, not only the pressed one, rebinds and shows its
            // checkbox.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only 1 and 2 come from getItemViewType; other values also get an entry row.
        when (viewType) {
            1 -> {
                return GroupViewHolder(
                    ViewItemDisturbAppBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            2 -> {
                return FileViewHolder(
                    ViewItemDisturbChildBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                return FileViewHolder(
                    ViewItemDisturbChildBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
        }
    }
}
