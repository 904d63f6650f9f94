/*
 * Shows the RAM cleaning animation. It takes the process list held by the activity-shared view
 * model and attaches handlers to the kill progress and completion LiveData. Then it starts
 * killProcessApp.
 */
package com.privetor.sn.fpslienquan.ui.ram_optimize

import android.os.Bundle
import androidx.fragment.app.activityViewModels

import com.privetor.sn.fpslienquan.R

import unnamed.ActionRouter
import unnamed.FragmentRamOptimizeAnimationCleanBinding
import unnamed.AppInfo2
import unnamed.BaseFragment
import unnamed.TaggedDispatcher

/**
 * Fragment hiển thị animation dọn dẹp RAM.
 */
class RamOptimizeAnimationCleanFragment : BaseFragment<FragmentRamOptimizeAnimationCleanBinding>() {

    companion object {
        const val initialStep = 0
    }

    val viewModel: RamOptimizeViewModel by activityViewModels()
    /**
     * A snapshot of viewModel.processList taken in initView; it stays empty until then.
     */
    var items: List<AppInfo2> = emptyList()

    override fun getLayoutId(): Int = R.layout.cb

    override fun initView(savedInstanceState: Bundle?) {
        (binding as FragmentRamOptimizeAnimationCleanBinding?)?.toolbar?.title = getString(R.string.j0)
        items = viewModel.processList

        // Both observers are attached before killProcessApp runs and are tied to this fragment's
        // lifecycle.
        viewModel.killProgress.observe(this, ActionRouter(this, 15))
        viewModel.killCompletion.observe(this, TaggedDispatcher(this, 15))

        viewModel.killProcessApp(requireContext())
    }

}
