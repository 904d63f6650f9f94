package unnamed

import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeResultFragment

/**
 * A row of the RAM list was ticked or unticked: the select-all box and the counts follow the
 * adapter's selection out of the listed [processes].
 */
class ResultItemListener(private val fragment: RamOptimizeResultFragment, private val processes: List<AppInfo2>?) :
    ValueCallback<AppInfo2> {
    override fun onValue(value: AppInfo2) {
        val count = fragment.adapter?.selected?.size ?: 0
        val binding = fragment.binding as FragmentRamOptimizeResultFragmentBinding?
        binding?.backButton?.isSelected = count == (processes?.size ?: 0)
        binding?.cleanButton?.text = fragment.getString(R.string.pa, count)
    }
}
