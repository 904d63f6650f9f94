/*
 * Shows the RAM optimization result from the process list already held by the activity-shared view
 * model. It displays the list's size and builds the clean button's label from it. It fills an
 * ImageListAdapter with every process selected, then wires up the item listener and the back and
 * clean buttons.
 */
package com.privetor.sn.fpslienquan.ui.ram_optimize

import android.os.Bundle
import androidx.fragment.app.activityViewModels

import com.privetor.sn.fpslienquan.R

import unnamed.BaseFragment
import unnamed.ClickHandler
import unnamed.ClickHandler2
import unnamed.ImageListAdapter
import unnamed.FragmentRamOptimizeResultFragmentBinding
import unnamed.ResultItemListener

/**
 * Màn hình kết quả tối ưu RAM:
 * - Hiển thị số tiến trình
 * - Danh sách tiến trình
 */
class RamOptimizeResultFragment : BaseFragment<FragmentRamOptimizeResultFragmentBinding>() {

    companion object {
        const val initialStep = 0
    }

    val viewModel: RamOptimizeViewModel by activityViewModels()
    var adapter: ImageListAdapter? = null

    override fun getLayoutId(): Int = R.layout.cd

    override fun initView(savedInstanceState: Bundle?) {
        val b = binding as FragmentRamOptimizeResultFragmentBinding?
        b?.toolbar?.setTitle(R.string.j0)

        // The list is read once and not observed, so later changes to processes do not refresh
        // this screen.
        val processes = viewModel.processes.value
        b?.countText?.text = processes?.size.toString()
        b?.titleText?.text = getString(R.string.pb)

        adapter = ImageListAdapter(requireContext()).apply {
            // A null list falls back to an empty one, and every item starts selected because all
            // items are copied into selected.
            items = processes ?: emptyList()
            selected.addAll(items)
            notifyDataSetChanged()
        }
        b?.recyclerView?.adapter = adapter
        b?.backButton?.isSelected = true

        // The listener gets the same snapshot, which may be null.
        adapter?.listener = ResultItemListener(this, processes)

        b?.cleanButton?.text = getString(R.string.pa, processes?.size)
        b?.backButton?.setOnClickListener(ClickHandler2(this, 15))
        b?.cleanButton?.setOnClickListener(ClickHandler(this, 19))
    }
}
