package unnamed

import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultLockScreenActivity
import com.privetor.sn.fpslienquan.ui.widgets.PatternLockViewListener

class MediaVaultLockListener(val activity: MediaVaultLockScreenActivity) : PatternLockViewListener {

    /**
     * The finished pattern (its cell indices joined) is passed to the lock screen as one string.
     */
    override fun onComplete(value: String) {
        MediaVaultLockScreenActivity.handleInput(value, activity)
    }

    /**
     * Only the finished pattern matters, so the cell, clear and start events do nothing.
     */
    override fun onProgress(value: ArrayList<Int>) {
    }

    override fun onCleared() {
    }

    override fun onStarted() {
    }

}
