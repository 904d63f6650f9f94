/*
 * Signals a finished hide by setting hideSuccess on the main thread.
 */
package com.privetor.sn.fpslienquan.ui.media_vault

internal class MediaVaultViewModelHideMedia2(val model: MediaVaultViewModel) : () -> Unit {

    override fun invoke() {
        model.hideSuccess.setValue(Unit)
    }
}
