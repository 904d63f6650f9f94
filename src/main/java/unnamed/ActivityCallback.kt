package unnamed

import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultLockScreenActivity

/**
 * PIN pad callback of the vault lock screen: the four-digit PIN goes to the lock screen's input
 * check.
 */
class ActivityCallback(val activity: MediaVaultLockScreenActivity) : MessageListener<String>() {
    override fun onItemClick(model: String) {
        MediaVaultLockScreenActivity.handleInput(model, activity)
    }
}
