package unnamed

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.privetor.sn.fpslienquan.R

/**
 * Adapter hiển thị danh sách tệp media (ảnh, video...) với hỗ trợ chọn nhiều mục và hiển thị ảnh xem trước bằng Glide.
 */
class MediaAdapter(val context: Context) :
    RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {

    // Sự kiện click trên một mục
    var clickListener: MessageListener<FileItem>? = null

    // Danh sách mục media
    var items: List<FileItem> = emptyList()

    // Danh sách mục đang được chọn
    var selectedItems: MutableList<FileItem> = mutableListOf()

    // Chế độ chọn nhiều đang bật/tắt
    var selectionEnabled: Boolean = true

    /**
     * ViewHolder đại diện cho một mục trong danh sách.
     */
    class MediaViewHolder(val binding: ViewItemMediaVaultPreviewBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val item: FileItem? = items[position] // Lấy mục hiện tại

        item?.apply {
            val pathString = path.toString()

            // Nếu là file ảnh, âm thanh, hoặc video thì dùng Glide để hiển thị ảnh thu nhỏ
            if (AppUtils.isAudioFile(pathString) || AppUtils.isImageFile(pathString) || AppUtils.isVideoFile(pathString)) {
                // Only image, audio and video paths get a Glide thumbnail.
                Glide.with(context)
                    .load(path)
                    .placeholder(R.drawable.jo)
                    .into(holder.binding.ivIcon)
            } else {
                Glide.with(context).clear(holder.binding.ivIcon)
            }

            // Tùy chỉnh icon theo loại tệp
            holder.binding.xoa.setImageDrawable(null)
            if (AppUtils.isDocumentFile(pathString)) {
                // These checks are independent, so a path matching several of them gets the icon
                // of the last match.
                holder.binding.xoa.setImageResource(R.drawable.jl)
            }

            if (AppUtils.isArchiveFile(pathString)) {
                holder.binding.xoa.setImageResource(R.drawable.ju)
            }

            if (AppUtils.isApkFile(pathString)) {
                holder.binding.xoa.setImageResource(R.drawable.jo)
            }

            // Gán tên & kích thước định dạng dễ đọc
            holder.binding.tvTitle.setText(name)
            // The byte count becomes a short unit string, so 2,500,000 bytes shows as about 2.5
            // MB.
            holder.binding.tvSubtitle.text = Formatter.formatShortFileSize(context, size)

            // Hiển thị checkbox nếu đang ở chế độ chọn
            holder.binding.checkbox.visibility =
                if (selectionEnabled) View.VISIBLE else View.GONE

            // Đánh dấu mục đang được chọn
            holder.binding.checkbox.isSelected = selectedItems.contains(this)

            // Kích hoạt chế độ chọn khi nhấn giữ
            holder.binding.root.setOnLongClickListener {
                // A long press only turns selection on. It never turns it off and never selects
                // the pressed item.
                if (!selectionEnabled) {
                    selectionEnabled = true // Bật chế độ chọn nếu đang tắt
                    // A full refresh makes every visible row show its checkbox.
                    notifyDataSetChanged() // Cập nhật lại toàn bộ danh sách
                }
                // Returning true consumes the long press, so no regular click follows it.
                true
            }

            // Chuyển yêu cầu
            holder.binding.root.setOnClickListener {
                // The position is read at click time, so it reflects moves made since binding. It
                // can be NO_POSITION (-1) while the row is being removed.
                clickListener?.onItemClick(this, holder.adapterPosition)
            }
        }
    }

    /**
     * Each row is inflated from a single layout and wrapped in a MediaViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        // Gán binding và trả lại MediaViewHolder
        return MediaViewHolder(
            ViewItemMediaVaultPreviewBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    /** Shows [list] in place of the current items. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<FileItem>) {
        items = list
        notifyDataSetChanged()
    }
}
