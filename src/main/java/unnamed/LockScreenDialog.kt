package unnamed

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window

/**
 * Password entry of the vault lock screen (the "forgot" action): its confirm button (ClickHandler2
 * kind 3) closes the dialog and hands the typed text to [listener].
 */
class LockScreenDialog(context: Context) : Dialog(context) {
    var listener: MessageListener<String>? = null
    val binding: DialogForgotAppLockBinding = DialogForgotAppLockBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        binding.btnConfirm.setOnClickListener(ClickHandler2(this, 3))
    }
}
