/*
 * Shows the first boost-clean screen while the scans run. It sets the toolbar title and the
 * starting texts, then observes the name, size and time LiveData of the BoostCleanViewModel.
 * activityViewModels makes that the instance the host activity holds, so values from the scans the
 * activity started reach this screen.
 */
package com.privetor.sn.fpslienquan.ui.boost_clean

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.privetor.sn.fpslienquan.R
import unnamed.ActionRouter
import unnamed.CallbackRouter
import unnamed.FragmentBoostCleanInitBinding
import unnamed.HiltViewBindingFragment
import unnamed.TaggedDispatcher

/**
 * First screen of the boost-clean flow.
 */
class BoostCleanInitFragment : HiltViewBindingFragment<FragmentBoostCleanInitBinding>() {

    override fun getLayoutId(): Int = R.layout.c8

    val viewModel: BoostCleanViewModel by activityViewModels()

    override fun setupView(savedInstanceState: Bundle?) {
        // With binding?. each of these view updates is skipped, rather than throwing, when binding
        // is null.
        binding?.toolbar?.setTitle(R.string.iv)

        binding?.contentView?.text = getString(R.string.cg)
        binding?.titleView?.text = "..."

        viewModel.run {
            // The name of the app being scanned, the junk size found so far and the seconds spent.
            nameLiveData.observe(this@BoostCleanInitFragment, TaggedDispatcher(this@BoostCleanInitFragment, 5))
            sizeLiveData.observe(this@BoostCleanInitFragment, ActionRouter(this@BoostCleanInitFragment, 5))

            timeLiveData.observe(this@BoostCleanInitFragment, CallbackRouter(this@BoostCleanInitFragment, 5))

        }

    }

    companion object {
        const val LAYOUT_STATE_NONE = 0
    }
}
