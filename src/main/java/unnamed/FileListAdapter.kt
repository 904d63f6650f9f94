/*
 * Binds MediaFilter entries to preview rows in a RecyclerView. Each row's icon depends on the file
 * type detected from searchText, the title is sortKey, and the subtitle is minSize as a file size.
 * Selection is kept in the adapter's own selected list, and the checkbox appears only while
 * showCheckbox is true. Clicks and long clicks go to ItemClickListener and ItemLongClickListener,
 * which receive the adapter, the item and a fixed integer code.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.privetor.sn.fpslienquan.R

class FileListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var itemsSource: MessageListener<MediaFilter>? = null
    @JvmField var showCheckbox: Boolean = false
    @JvmField var items: List<MediaFilter> = listOf()

    /**
     * Rows test membership with contains, so whether a row shows as selected depends on
     * MediaFilter equality.
     */
    @JvmField var selected = mutableListOf<MediaFilter>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewItemMediaVaultPreviewBinding =
            ViewItemMediaVaultPreviewBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(this, binding)
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    /**
     * Empties the old list before swapping in a new one, so anyone still holding the old reference
     * also sees no selection; every row is then rebound and its checkbox loses its selected state.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selected.clear()
        selected = mutableListOf()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rootView: ViewHolder = (holder as ViewHolder)
        val item: MediaFilter = items!![position]
        // Recycled holders still show the previous row's images, so the pending Glide load and the
        // overlay image are cleared before the type checks.
        item?.let { _->
            Glide.with(context).clear(rootView.binding.ivIcon)
            rootView.binding.xoa.setImageDrawable(null)
            // These are separate ifs rather than else-ifs, so a name matching several predicates
            // gets each image, and a later overlay replaces an earlier one.
            if (AppUtils.isAudioFile(item.searchText.toString())){
                rootView.binding.ivIcon.setImageResource(R.drawable.jo)
            }
            if (AppUtils.isImageFile(item.searchText.toString()) || AppUtils.isVideoFile(item.searchText.toString())){
                Glide.with(context).load(item.searchText).into(rootView.binding.ivIcon)
            }
            if (AppUtils.isDocumentFile(item.searchText.toString())){
                rootView.binding.xoa.setImageResource(R.drawable.jl)
            }
            if (AppUtils.isArchiveFile(item.searchText.toString())){
                rootView.binding.xoa.setImageResource(R.drawable.ju)
            }
            if (AppUtils.isApkFile(item.searchText.toString())){
                rootView.binding.xoa.setImageResource(R.drawable.jo)
            }
            rootView.binding.tvTitle.text = item.sortKey
            // A null minSize is shown as zero bytes.
            rootView.binding.tvSubtitle.text =
                Formatter.formatShortFileSize(context, item.minSize ?: 0)

            rootView.binding!!.checkbox!!.visibility =
                if (showCheckbox) View.VISIBLE else View.GONE
            rootView.binding.checkbox.isSelected = selected!!.contains(item)

            rootView.binding.root.setOnLongClickListener(ItemLongClickListener(this, item, 1))
            rootView.binding.root.setOnClickListener(ItemClickListener(this,  item, rootView, 3))
        }
    }

    class ViewHolder(
        val adapter: FileListAdapter,
        val binding: ViewItemMediaVaultPreviewBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE: Int = 0
        }
    }
}
