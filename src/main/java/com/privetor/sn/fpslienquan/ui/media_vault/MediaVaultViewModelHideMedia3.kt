/*
 * Copies the hide failure's message, which may be null, into errorMessage.
 */
package com.privetor.sn.fpslienquan.ui.media_vault

internal class MediaVaultViewModelHideMedia3(val model: MediaVaultViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        model.errorMessage.setValue(it.message)
    }
}
