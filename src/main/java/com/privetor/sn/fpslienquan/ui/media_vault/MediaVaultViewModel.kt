/*
 * Holds the vault screen's state as LiveData and starts every repository job. Each job runs on the
 * io scheduler and is delivered on the main thread to a RepositorySingleObserver or
 * RepositoryCompletableObserver, which receives small callback classes bound to this model. Hide,
 * unhide and delete report progress while still on the io thread, so their progress callbacks use
 * postValue. Success and error callbacks run after observeOn and use setValue.
 */
package com.privetor.sn.fpslienquan.ui.media_vault

import android.content.Context
import com.privetor.sn.fpslienquan.model.enums.MediaVaultType
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.single.SingleCreate
import unnamed.JunkCleanWorker
import unnamed.MediaFilter
import unnamed.FileItem
import unnamed.MediaVaultRepository
import unnamed.MultiStepCallback
import unnamed.RepositoryCompletableObserver
import unnamed.RepositorySingleObserver
import unnamed.UnlockSelectedOnSubscribe
import unnamed.ViewModelBase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData

class MediaVaultViewModel(val repository: MediaVaultRepository) : ViewModelBase() {

    /** Progress in percent of the running hide, unhide or delete. */
    val mediaIdEvent = MutableLiveData<Int>()
    /**
     * Each of the three success fields is an event that carries only Unit, so observers react to
     * the fact that a value was set.
     */
    val hideSuccess = MutableLiveData<Unit>()
    val deleteSuccess = MutableLiveData<Unit>()
    val unlockSuccess = MutableLiveData<Unit>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Keyed by MediaVaultType and filled by getCountHide.
     */
    val typeCounts = MutableLiveData<HashMap<Any, Int>>()
    val allFiles = MutableLiveData<List<FileItem>>()
    val mediaList = MutableLiveData<List<MediaFilter>>()

    fun getListHide(mediaVaultType: MediaVaultType) {
        val onSuccess: (List<MediaFilter>) -> Unit = {
            mediaList.setValue(it)
        }
        // Runs MultiStepCallback against the repository database for the chosen type, and the list
        // it emits replaces mediaList.
        SingleCreate(MultiStepCallback(repository.database, mediaVaultType, 3))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(RepositorySingleObserver(repository, onSuccess))

    }

    /**
     * Counts the hidden entries of each type. Each count lands in the same map, which is
     * republished after every answer.
     */
    fun getCountHide() {
        // All four callbacks share one map, and their answers can arrive in any order, so
        // observers first see partial maps. For example, if PHOTO answers first, typeCounts holds
        // only {PHOTO=n}, and only after the fourth answer does it hold all four keys. The same
        // map instance is set each time.
        val counts = HashMap<Any, Int>()
        countHide(MediaVaultType.AUDIO, MediaVaultViewModelGetCountHide1(counts, this))
        countHide(MediaVaultType.PHOTO, MediaVaultViewModelGetCountHide2(counts, this))
        countHide(MediaVaultType.VIDEO, MediaVaultViewModelGetCountHide3(counts, this))
        countHide(MediaVaultType.FILES, MediaVaultViewModelGetCountHide4(counts, this))
    }

    private fun countHide(type: MediaVaultType, onSuccess: (Int) -> Unit) {
        Single.fromCallable { repository.countHide(type) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(RepositorySingleObserver(repository, onSuccess))
    }

    /** Lists the document files on the device into allFiles. */
    fun getAllFile(context: Context) {
        Single.fromCallable { CommonUtils.getAllFile(context) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(RepositorySingleObserver(repository, MediaVaultViewModelGetAllFile1(this)))
    }

    /** Moves the chosen files into the vault as entries of [type]. */
    fun hideMedia(context: Context, items: List<FileItem>, type: MediaVaultType) {
        // repository.hideMedia runs inside fromAction on the io thread, so anything it throws ends
        // the Completable with an error that lands in errorMessage.
        Completable.fromAction { repository.hideMedia(context, items, type, MediaVaultViewModelHideMedia1(this)) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                RepositoryCompletableObserver(
                    repository, MediaVaultViewModelHideMedia2(this), MediaVaultViewModelHideMedia3(this)
                )
            )
    }

    /** Unhides one entry: its file goes back to where it was hidden from. */
    fun moveFileTo(context: Context, mediaVaultEntity: MediaFilter?) {
        // listOfNotNull turns a null entity into an empty list instead of failing before the job
        // starts.
        CompletableCreate(
            UnlockSelectedOnSubscribe(
                repository, listOfNotNull(mediaVaultEntity), MediaVaultViewModelUnlockListSelected1(this), context
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            RepositoryCompletableObserver(
                repository, MediaVaultViewModelUnlockListSelected2(this), MediaVaultViewModelUnlockListSelected3(this)
            )
        )
    }

    /** Deletes one entry and its hidden file. */
    fun deleteFile(context: Context, mediaVaultEntity: MediaFilter?) {
        // Uses the same null-to-empty-list step as moveFileTo. It also shares mediaIdEvent and
        // errorMessage with moveFileTo and hideMedia, so jobs running at the same time mix their
        // progress.
        CompletableCreate(
            JunkCleanWorker(
                repository, listOfNotNull(mediaVaultEntity), MediaVaultViewModelDeleteListSelected1(this), context
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            RepositoryCompletableObserver(
                repository, MediaVaultViewModelDeleteListSelected2(this), MediaVaultViewModelDeleteListSelected3(this)
            )
        )
    }

}
