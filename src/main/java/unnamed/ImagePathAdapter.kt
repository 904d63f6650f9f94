/*
 * RecyclerView adapter previewing images from path strings: each row inflates a photo-preview
 * binding, and Glide loads that row's path into it. setPaths swaps the whole list and triggers a
 * full redraw, while the item count limits binding to the first seven paths.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class ImagePathAdapter(@JvmField val context: Context) : RecyclerView.Adapter<ImagePathAdapter.PathViewHolder>() {
    @JvmField
    var paths: List<String> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setPaths(paths: List<String>?) {
        // Null becomes an empty list, so counting and binding never see null.
        this.paths = paths ?: emptyList()
        notifyDataSetChanged()
    }

    // Shows at most 7 items
    override fun getItemCount(): Int {
        return if (paths.size >= 7) 7 else paths.size
    }

    override fun onBindViewHolder(holder: PathViewHolder, position: Int) {
        val file = paths[position]
        Glide.with(context).asDrawable().load(file).into(holder.binding.imgPhoto)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PathViewHolder {
        val binding = ViewItemPhotoPreviewBinding.inflate(LayoutInflater.from(context), parent, false)
        return PathViewHolder(binding)
    }

    inner class PathViewHolder(@JvmField val binding: ViewItemPhotoPreviewBinding) : RecyclerView.ViewHolder(binding.root)
}
