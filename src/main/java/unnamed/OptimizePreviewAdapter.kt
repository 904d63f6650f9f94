package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * Thumbnails of the photos chosen for optimizing, each [itemWidth] pixels square; the paths in
 * [checked] show their check mark.
 */
class OptimizePreviewAdapter(val context: Context) : RecyclerView.Adapter<OptimizePreviewAdapter.PreviewHolder>() {
    var itemWidth = 0
    var items: List<String> = emptyList()
    var checked: MutableList<String> = ArrayList()
    var listener: MessageListener<String>? = null

    class PreviewHolder(val binding: ViewItemPhotoPreviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewHolder {
        val binding = ViewItemPhotoPreviewBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.root.layoutParams.width = itemWidth
        binding.root.layoutParams.height = itemWidth
        return PreviewHolder(binding)
    }

    override fun onBindViewHolder(holder: PreviewHolder, position: Int) {
        val path = items[position]
        Glide.with(context).load(path).into(holder.binding.imgPhoto)
        holder.binding.checkIcon.isSelected = checked.contains(path)
        holder.binding.root.setOnClickListener { listener?.onItemClick(path, holder.adapterPosition) }
    }
}
