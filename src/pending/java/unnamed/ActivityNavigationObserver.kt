package unnamed

class ActivityNavigationObserver(
    val fragment: OnboardingFragment
) : MessageListener() {

    /**
     * Does nothing when the fragment is detached or its activity is not a BaseActivity.
     */
    override fun onMessage(value: Any) {

        (fragment.activity as? BaseActivity)?.run {
            countClickAndShowAd(DataAction(value as ItemData, 0))
        }
    }
}
