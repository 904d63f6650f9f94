/*
 * Signals a finished delete by setting deleteSuccess on the main thread.
 */
package com.privetor.sn.fpslienquan.ui.media_vault

internal class MediaVaultViewModelDeleteListSelected2(val model: MediaVaultViewModel) : () -> Unit {

    override fun invoke() {
        model.deleteSuccess.setValue(Unit)
    }
}
