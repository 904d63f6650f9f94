package unnamed

import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultLockScreenActivity

class ActivityCallback(val activity: MediaVaultLockScreenActivity) : MessageListener() {
    /**
     * data must be a String, or the cast throws before the activity sees it.
     */
    override fun onItemClick(data: Any) {
        MediaVaultLockScreenActivity.handleInput(activity, data as String)
    }
}
