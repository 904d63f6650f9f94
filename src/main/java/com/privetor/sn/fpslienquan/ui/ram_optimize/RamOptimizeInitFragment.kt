/*
 * Starts the RAM optimization flow. It sets the toolbar title and begins loading running apps
 * through the view model it shares with the activity. Then it observes the animation progress and
 * completion LiveData.
 */
package com.privetor.sn.fpslienquan.ui.ram_optimize

import android.os.Bundle
import androidx.fragment.app.activityViewModels

import com.privetor.sn.fpslienquan.R

import unnamed.ActionRouter
import unnamed.ProgressToolbarBinding
import unnamed.CallbackRouter
import unnamed.DataBindingHiltFragment

/**
 * Fragment khởi tạo chức năng tối ưu RAM.
 */
class RamOptimizeInitFragment : DataBindingHiltFragment<ProgressToolbarBinding>() {

    companion object {
        const val initialStep = 0
    }

    val viewModel: RamOptimizeViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.cc

    override fun initView(savedInstanceState: Bundle?) {
        (binding as ProgressToolbarBinding?)?.toolbar?.setTitle(R.string.j0)

        // Loading starts before the observers are attached, but LiveData still gives each observer
        // the latest value once that observer is active.
        viewModel.loadProcessApps(requireContext())

        viewModel.animationProgress.observe(this, CallbackRouter(this, 19))
        viewModel.animationDone.observe(this, ActionRouter(this, 16))
    }
}
