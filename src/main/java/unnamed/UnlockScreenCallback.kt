/*
 * Checks a password entered on the media vault lock screen against the stored lock settings. An
 * empty entry and a wrong entry both show the same toast and stop there. A match sets the lock
 * state to 1, clears the hint, saves the settings through the shared KvStore, and then acts on the
 * activity's lock type.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultLockScreenActivity

class UnlockScreenCallback(val activity: MediaVaultLockScreenActivity) : MessageListener<String>() {
    override fun onItemClick(model: String) {
        val pwd = model
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(activity, R.string.fo, Toast.LENGTH_SHORT).show()
            return
        }

        if (activity.lockSettings.password != pwd) {
            Toast.makeText(activity, R.string.fo, Toast.LENGTH_SHORT).show()
            return
        }

        activity.lockSettings.state = 1
        activity.lockSettings.hint = ""
        // Creates the shared store on first use so saveAppLock below always has an instance.
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        val kvStore = KvStore.instance
        kvStore!!.saveAppLock(activity.lockSettings)

        // The first lock type opens the vault; the other two only close the lock screen.
        when (activity.openAppLock?.ordinal) {
            0 -> {
                val intent = Intent(activity, MediaVaultActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }

            1, 2 -> activity.finish()
            else -> {}
        }
    }
}
