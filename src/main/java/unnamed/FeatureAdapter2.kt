/*
 * Shows a list of BaseFeature items in a RecyclerView using three row layouts. getItemViewType
 * maps each item's type ordinal to a view type. onCreateViewHolder turns that view type into a
 * holder with its data-binding layout, and onBindViewHolder fills whichever holder it receives
 * from the same items list. Clicks on text rows and card rows go to the optional clickListener,
 * while clicks on image rows call the item's own bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetor.sn.fpslienquan.R

@Suppress("UNCHECKED_CAST")
class FeatureAdapter2(listRecommend: List<Any?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Because of type erasure this cast is unchecked, so elements are not tested here; an element
     * that is not a BaseFeature only fails when it is later read as one.
     */
    var items: List<BaseFeature?> = listRecommend as List<BaseFeature?>
    var clickListener: MessageListener<BaseFeature>? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // view type by the ordinal of the item's FeatureType; no type falls back to 4
        return when (items[position]!!.type.ordinal) {
            // Example: ordinal 2 gives view type 3, which onCreateViewHolder turns into an
            // ImageViewHolder, and ordinal 4 gives 5, a CardViewHolder. Ordinals 0 and 1 give 1
            // and 2, which reach its else branch and become a TextViewHolder.
            0 -> 1
            1 -> 2
            2 -> 3
            4 -> 5
            else -> 4
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The three holder checks are separate ifs, but onCreateViewHolder only creates these
        // three classes, so at most one block runs per bind.
        if (holder is TextViewHolder) {
            val item = items[position]
            if (item != null) {
                holder.binding.apply {
                    tagView.text = item.tag
                    titleView.text = item.title
                    subtitleView.text = item.subtitle
                    // count is used as the image resource id, with 0 passed when it is null.
                    imageView.setImageResource(item.count ?: 0)
                    // colorRes is resolved to a color through the item's own context.
                    tagView.setTextColor(ContextCompat.getColor(item.context, item.colorRes))
                    // Only the tag view is clickable in these rows. clickListener is read when the
                    // click happens, so it can be set after binding.
                    tagView.setOnClickListener { view ->
                        this@FeatureAdapter2.clickListener?.onItemClick(item)
                    }
                }
            }
        }

        if (holder is ImageViewHolder) {
            val item = items[position]
            if (item != null) {
                holder.binding.apply {
                    imageView.setImageResource(item.count ?: 0)
                    secondTextView.text = item.title
                    firstTextView.text = item.subtitle

                    // Creates the shared KvStore with a null argument if none exists yet, so the
                    // VIP check below always has a store; the third text is hidden for VIP
                    // subscribers.
                    if (KvStore.instance == null) {
                        KvStore.instance = KvStore(null)
                    }
                    val store = KvStore.instance!!
                    thirdTextView.visibility = if (store.isVipSubscribed()) View.GONE
                    else View.VISIBLE
                    // Image rows do not use clickListener; they call the item's bind instead.
                    root.setOnClickListener {
                        item.bind()
                    }
                }
            }
        }

        if (holder is CardViewHolder) {
            val item = items[position]
            if (item != null) {
                holder.binding.apply {
                    titleView.text = item.title
                    subtitleView.text = item.subtitle
                    imageView.setImageResource(item.count ?: 0)
                    root.setOnClickListener {
                        this@FeatureAdapter2.clickListener?.onItemClick(item)
                    }
                }
            }
        }
    }

    /**
     * Views are inflated with attachToRoot false because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            5 -> CardViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.fh, parent, false)
            )
            3 -> ImageViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.fg, parent, false)
            )
            4 -> TextViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.fl, parent, false)
            )

            else -> TextViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.fl, parent, false)
            )
        }
    }

    inner class ImageViewHolder(
        val binding: ImageTextBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class CardViewHolder(
        val binding: ViewItemFeatureMoreBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class TextViewHolder(
        val binding: ViewItemRecommendBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
