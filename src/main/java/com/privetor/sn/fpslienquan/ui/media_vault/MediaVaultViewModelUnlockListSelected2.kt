/*
 * Signals a finished unhide by setting unlockSuccess on the main thread.
 */
package com.privetor.sn.fpslienquan.ui.media_vault

internal class MediaVaultViewModelUnlockListSelected2(val model: MediaVaultViewModel) : () -> Unit {

    override fun invoke() {
        model.unlockSuccess.setValue(Unit)
    }
}
