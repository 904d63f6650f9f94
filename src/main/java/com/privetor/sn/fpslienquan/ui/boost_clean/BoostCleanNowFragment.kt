package com.privetor.sn.fpslienquan.ui.boost_clean

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.privetor.sn.fpslienquan.R
import unnamed.ActionRouter
import unnamed.BaseBindingFragment
import unnamed.FragmentBoostCleanNowBinding
import unnamed.TaggedDispatcher

/**
 * Boost clean screen that cleans the scanned junk right away.
 */
class BoostCleanNowFragment : BaseBindingFragment<FragmentBoostCleanNowBinding>() {

    override fun getLayoutId(): Int = R.layout.c9

    val viewModel: BoostCleanViewModel by activityViewModels()
    var startTimeMillis = 0L
    var cacheSize = 0L

    @SuppressLint("SetTextI18n")
    override fun setupView(savedInstanceState: Bundle?) {

        requireActivity().window.apply {
            // Translucent status is cleared and bar-background drawing enabled; without both, the
            // statusBarColor below is not applied.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.qo)
            // getDecorView() installs the decor if needed, so peekDecorView() is not null
            decorView
            // Setting the value to SYSTEM_UI_FLAG_VISIBLE (0) clears every other system UI flag on
            // the decor view.
            peekDecorView().systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }

        binding?.toolbar?.setTitle(R.string.iv)


        // Read once at setup; if junkState has no value yet, cleanCacheNow gets an empty list.
        val junkList = viewModel.junkState.value ?: emptyList()

        viewModel.run {
            // Each deleted item's size and name, then the result screen once all are gone.
            cacheMapLiveData.observe(this@BoostCleanNowFragment, ActionRouter(this@BoostCleanNowFragment, 6))
            cleanDoneLiveData.observe(this@BoostCleanNowFragment, TaggedDispatcher(this@BoostCleanNowFragment, 6))

            cleanCacheNow(junkList)

        }
    }

    companion object {
        const val LAYOUT_STATE_NONE = 0
    }
}
