/*
 * Runs notification conversion and removal on the io scheduler and delivers each result on the
 * main thread. Conversion flattens the per-app map into itemsLiveData. Removal signals completion
 * through removeEvent, which callers observe before they refresh.
 */
package com.privetor.sn.fpslienquan.ui.disturb

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import unnamed.AppJunkInfo
import unnamed.BaseViewModel
import unnamed.CallbackRouter
import unnamed.CallbackTask
import unnamed.CompletionSubscriber
import unnamed.DisturbRepository
import unnamed.SuccessSubscriber
import androidx.lifecycle.MutableLiveData

class DisturbViewModel(private val repository: DisturbRepository) : BaseViewModel() {
    val itemsLiveData = MutableLiveData<List<Any>>()
    val removeEvent = MutableLiveData<Unit>()

    // Flattens the per-app notification map into list items off the main thread.
    fun convertHmToList(hashMap: HashMap<String, AppJunkInfo>) {
        // Setting value requires the main thread, so observeOn must come before subscribe.
        val onConverted = { items: List<Any> -> itemsLiveData.value = items }
        SingleCreate<List<Any>>(CallbackRouter(hashMap, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SuccessSubscriber(repository, onConverted))
    }

    // Removes the selected notifications and signals removeEvent when done.
    fun removeNotify(list: List<Any>, hashMap: HashMap<String, AppJunkInfo>) {
        // Each completed removal sets Unit again, so observers fire once per removal.
        val onRemoved = { removeEvent.value = Unit }
        CompletableCreate(CallbackTask(list, hashMap, 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CompletionSubscriber(repository, onRemoved))
    }
}
