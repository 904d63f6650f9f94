package unnamed

/** Runs a feature card's own action once the click has been counted for ads. */
class DataAction(private val item: BaseFeature) : BaseActivity.OnCompleteListener2 {
    override fun onComplete() {
        item.bind()
    }
}
