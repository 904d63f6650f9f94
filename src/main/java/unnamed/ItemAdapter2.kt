/*
 * Shows BatteryModeSettings entries as option cards in a RecyclerView. Binding turns highLimit
 * from a 0..255 scale into a rounded percentage and shows lowLimit with an "s" suffix. It shows
 * the header only on the row equal to currentItem and marks the row whose mode matches
 * highlightedItem's. Taps on the row, its register button or its info view all report the item to
 * itemsFlow's onItemClick, and do nothing while itemsFlow is null.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privetor.sn.fpslienquan.R
import kotlin.math.roundToInt

class ItemAdapter2( val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemsFlow: MessageListener<BatteryModeSettings>? = null
    var currentItem: BatteryModeSettings? = null
    var itemList: List<BatteryModeSettings> = listOf()
    var selectedIndex: Int = 0
    var previousIndex: Int = 0
    var highlightedItem: BatteryModeSettings? = null


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ViewItemBatteryModeBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ItemViewHolder(this, binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val itemHolder = holder as ItemViewHolder
        val item = itemList!![position]
        item?.let {
            // A null highLimit makes the !! throw while the row is being bound.
            val value = it.highLimit!!
            val normalizedValue = value / 255f      // convert to 0..1
            val percentage = normalizedValue * 100  // convert to 0..100
            // Example: highLimit 128 gives 128/255 ≈ 0.502, then 50.2, rounded to 50; 255 gives
            // 100.
            val roundedPercent = percentage.roundToInt() // round to nearest integer
            itemHolder.binding.tvOption1.text = it.title
            itemHolder.binding.tvOption1Desc.text = it.description
            itemHolder.binding.tvOption3.text = context.getString(R.string.nu , roundedPercent)
            itemHolder.binding.tvOption4.text = "${it.lowLimit}s"
            // The header uses full equality with currentItem, while the highlight compares only
            // mode, so every entry sharing the highlighted mode is marked.
            itemHolder.binding.layoutHeader.visibility =
                if (currentItem == it) View.VISIBLE else View.GONE
            itemHolder.binding.viewInfo.isSelected =
                highlightedItem?.mode == it.mode
            itemHolder.binding.root.setOnClickListener {
                itemHolder.adapter.itemsFlow?.onItemClick(item)
            }
            itemHolder.binding.btnRegisterNow.setOnClickListener {
                itemHolder.adapter.itemsFlow?.onItemClick(item)
            }
            itemHolder.binding.viewInfo.setOnClickListener {
                itemHolder.adapter.itemsFlow?.onItemClick(item)
            }

        }

        }

    override fun getItemCount(): Int = itemList.size


    class ItemViewHolder(
        val adapter: ItemAdapter2,
        val binding: ViewItemBatteryModeBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE: Int = 0
        }
    }


}
