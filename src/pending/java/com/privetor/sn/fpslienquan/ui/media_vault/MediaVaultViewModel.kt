package com.privetor.sn.fpslienquan.ui.media_vault

import com.privetor.sn.fpslienquan.model.enums.MediaVaultType
import io.reactivex.internal.operators.single.SingleCreate
import unnamed.LiveDataBase
import unnamed.MediaFilter
import unnamed.FileItem
import unnamed.MediaVaultRepository
import unnamed.RepositorySingleObserver
import unnamed.RepositorySingleOnSubscribe
import unnamed.ViewModelBase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Exposes the vault results as LiveData. Repository work subscribes on the io scheduler and
 * delivers its results on the main thread.
 */
class MediaVaultViewModel(val repository: MediaVaultRepository) : ViewModelBase() {

    val mediaIdEvent = LiveDataBase<Int>()
    val hideSuccess = LiveDataBase<Unit>()
    val deleteSuccess = LiveDataBase<Unit>()
    val unlockSuccess = LiveDataBase<Unit>()
    val errorMessage = LiveDataBase<String>()
    val typeCounts = LiveDataBase<HashMap<Any, Int>>()
    val allFiles = LiveDataBase<List<FileItem>>()
    val mediaList = LiveDataBase<List<MediaFilter>>()

    /**
     * Loads the entries of the given type. The result replaces mediaList through setValue, because
     * observeOn has already moved delivery to the main thread.
     */
    fun getListHide(mediaVaultType: MediaVaultType) {
        val onSuccess: (List<MediaFilter>) -> Unit = {
            mediaList.setValue(it)
        }
        SingleCreate(RepositorySingleOnSubscribe(repository, mediaVaultType, 3))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(RepositorySingleObserver(repository, onSuccess))

    }

}
