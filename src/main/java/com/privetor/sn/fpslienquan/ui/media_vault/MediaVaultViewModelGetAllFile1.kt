/*
 * Replaces allFiles with the file list that getAllFile produced on the io thread.
 */
package com.privetor.sn.fpslienquan.ui.media_vault

import unnamed.FileItem

internal class MediaVaultViewModelGetAllFile1(val model: MediaVaultViewModel) : (List<FileItem>) -> Unit {

    override fun invoke(list: List<FileItem>) {
        model.allFiles.setValue(list)
    }
}
