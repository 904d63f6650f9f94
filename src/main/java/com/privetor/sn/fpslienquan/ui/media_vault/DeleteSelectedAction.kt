/*
 * Starts deleting a list of selected entries when the preview screen's listener fires. It shows
 * the activity's processing dialog, runs JunkCleanWorker over mediaList on the io scheduler, and
 * passes completion or failure back on the main thread to the view model's delete callbacks.
 * MediaVaultViewModel.deleteFile uses the same pipeline for a single entry.
 */
package com.privetor.sn.fpslienquan.ui.media_vault

import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.RepositoryCompletableObserver
import unnamed.JunkCleanWorker
import unnamed.MediaFilter
import unnamed.MessageListener

class DeleteSelectedAction(
    val activity: MediaVaultPreViewActivity,
    val mediaList: List<MediaFilter>
) :
    MessageListener<Any?>() {


    override fun onItemClick(o: Any?) {
        // The cast throws for any o that is not a Boolean, so the dialog and the delete start only
        // for Boolean values.
        o as Boolean
        activity.showProcessingDialog()
        val model = activity.viewModel
        val repository = model.repository
        val onProgress = MediaVaultViewModelDeleteListSelected1(model)
        val onComplete = MediaVaultViewModelDeleteListSelected2(model)
        val onError = MediaVaultViewModelDeleteListSelected3(model)
        CompletableCreate(
            JunkCleanWorker(repository, mediaList, onProgress, activity)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            RepositoryCompletableObserver(repository, onComplete, onError)
        )
    }


}
