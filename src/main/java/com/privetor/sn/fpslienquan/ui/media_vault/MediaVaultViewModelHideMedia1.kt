/*
 * Forwards hide progress to mediaIdEvent with postValue, because repository.hideMedia may call it
 * from the io thread.
 */
package com.privetor.sn.fpslienquan.ui.media_vault

internal class MediaVaultViewModelHideMedia1(val model: MediaVaultViewModel) : (Int) -> Unit {

    override fun invoke(intValue: Int) {
        model.mediaIdEvent.postValue(intValue)
    }
}
