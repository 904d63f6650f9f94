package unnamed

import android.os.Bundle
import com.privetor.sn.fpslienquan.R

/** Home's settings tab: the premium card opens the store; share and feedback send intents; about opens the about screen. */
class IapFragment : BaseFragment<PremiumBinding>() {

    override fun getLayoutId(): Int = R.layout.ce

    override fun initView(savedInstanceState: Bundle?) {
        binding?.clPremium?.setOnClickListener(ClickDispatcher(this, 2))
        binding?.llShareApp?.setOnClickListener(ClickHandler(this, 11))
        binding?.llFeedback?.setOnClickListener(ClickHandler2(this, 11))
        binding?.tvAbout?.setOnClickListener(OpenAboutListener(requireActivity()))
    }
}
