/*
 * Loads the media list for a DeepCleanMediaType and exposes it to MediaActivity as LiveData,
 * together with a delete-completion signal. getMedia builds a Single from MediaSourceFactory with
 * the type, context and repository. The Single runs on the io scheduler, and its observer writes
 * the delivered list into mediaLiveData.
 */
package com.privetor.sn.fpslienquan.ui.deep_scan.media

import android.content.Context
import com.privetor.sn.fpslienquan.model.enums.DeepCleanMediaType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import unnamed.FileItem
import unnamed.ListResultObserver
import unnamed.MediaRepository
import unnamed.MediaSourceFactory
import unnamed.ViewModelBase
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData

class MediaViewModel(val repository: MediaRepository) : ViewModelBase() {
    val mediaLiveData = MutableLiveData<List<FileItem>>()
    /**
     * This carries no data. DeleteConfirmConsumer sets it to Unit after a delete completes, and
     * MediaActivity observes it.
     */
    val deleteResult = MutableLiveData<Unit>()

    /**
     * The context is passed on as given, including when it is null.
     */
    fun getMedia(context: Context?, type: DeepCleanMediaType) {
        repository.run {
            // The query runs on the io scheduler; the list is posted to the main thread, so it
            // arrives after getMedia returns.
            SingleCreate(MediaSourceFactory(type, context, this, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ListResultObserver(this) {
                    // setValue may only be called on the main thread, which observeOn(mainThread)
                    // ensures here.
                    mediaLiveData.setValue(it)
                    Unit
                })
        }
    }
}
