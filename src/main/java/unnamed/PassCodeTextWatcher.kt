/*
 * Saves each change to the passcode field as the vault password. The text is written into
 * activity.vaultConfig, stored through the shared KvStore instance, which is created with a null
 * argument if it does not exist yet, and then vaultConfig is reloaded from the store.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultPassControlActivity

class PassCodeTextWatcher(val activity: MediaVaultPassControlActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.vaultConfig.password = s.toString()
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        KvStore.instance!!.saveAppLock(activity.vaultConfig)
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        activity.vaultConfig = KvStore.instance!!.getAppLock()
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
