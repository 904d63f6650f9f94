package unnamed

import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultLockScreenActivity
import com.privetor.sn.fpslienquan.ui.widgets.PatternLockView
import com.privetor.sn.fpslienquan.ui.widgets.PatternLockViewListener

class MediaVaultLockListener(val activity: MediaVaultLockScreenActivity) : PatternLockViewListener {


    /**
     * The joined pattern is passed to the lock screen as one string.
     */
    override fun onPatternDetected(list: List<PatternLockView.Dot?>?) {
        // A null pattern is passed on as the text "null"
        MediaVaultLockScreenActivity.handleInput(activity, list?.let { CollectionUtils.join(it) }.toString())
    }

    /**
     * Only the finished pattern matters, so the cell, clear and start events do nothing.
     */
    override fun onPatternCellAdded(list: List<PatternLockView.Dot?>) {
    }

    override fun onPatternCleared() {
    }

    override fun onPatternStart() {
    }

}
