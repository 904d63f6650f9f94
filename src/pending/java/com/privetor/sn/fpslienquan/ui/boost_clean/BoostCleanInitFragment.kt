package com.privetor.sn.fpslienquan.ui.boost_clean

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.privetor.sn.fpslienquan.R
import unnamed.HiltViewBindingFragment
import unnamed.ToolbarBinding

/**
 * First screen of the boost-clean flow.
 */
class BoostCleanInitFragment : HiltViewBindingFragment<ToolbarBinding>() {

    override val layoutId: Int
        get() = R.layout.c8

    /**
     * Shared with BoostCleanActivity, so this fragment observes the scan the activity started.
     */
    val viewModel: BoostCleanViewModel by activityViewModels()

    override fun setupView(savedInstanceState: Bundle?) {
        binding?.toolbar?.setTitle(R.string.iv)

        // The title starts as a fixed placeholder.
        binding?.contentView?.text = getString(R.string.cg)
        binding?.titleView?.text = "..."

        viewModel.run {
            initState.observe(this@BoostCleanInitFragment) {
            }
            cleanedSize.observe(this@BoostCleanInitFragment) {
            }

            scanResult.observe(this@BoostCleanInitFragment) {
            }

        }

    }

    companion object {
        const val LAYOUT_STATE_NONE = 0
    }
}
