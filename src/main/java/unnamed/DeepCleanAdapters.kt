package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.privetor.sn.fpslienquan.R
import java.io.File

/** Icons of the largest user apps on the deep-scan app card. */
class AppListAdapter(val context: Context) : RecyclerView.Adapter<AppListAdapter.Holder>() {
    var items: List<AppInfo2> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.f8, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        Glide.with(context).load(items[position].icon).into(holder.binding.iconView)
    }

    class Holder(val binding: ViewItemAppPreviewBinding) : RecyclerView.ViewHolder(binding.root)
}

/** File names of the audio found by the deep scan. */
class AudioPreviewAdapter(val context: Context) : RecyclerView.Adapter<AudioPreviewAdapter.Holder>() {
    var items: List<String> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.f9, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.titleView.text = File(items[position]).name
    }

    class Holder(val binding: ViewItemAudioPreviewBinding) : RecyclerView.ViewHolder(binding.root)
}
