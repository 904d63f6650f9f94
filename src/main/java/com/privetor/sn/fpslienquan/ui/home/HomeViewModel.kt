/*
 * Builds a TimingSnapshot through DataPrepareOnSubscribe off the main thread and publishes it
 * through percentDevice for observers.
 */
package com.privetor.sn.fpslienquan.ui.home

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers
import unnamed.BaseViewModel
import unnamed.DatabaseTask2
import unnamed.DataPrepareOnSubscribe
import unnamed.SuccessObserver
import unnamed.TimingSnapshot
import androidx.lifecycle.MutableLiveData

class HomeViewModel(
    val homeRepository: DatabaseTask2,
) : BaseViewModel() {
    val percentDevice = MutableLiveData<TimingSnapshot>()

    fun getPercentDevice(context: Context) {
        val source = SingleCreate(DataPrepareOnSubscribe(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // observeOn the main thread lets setValue run here; each call starts a new subscription,
        // and the latest success replaces the previous value.
        source.subscribe(
            SuccessObserver(homeRepository
            ) {
                percentDevice.setValue(it)
            })
    }

}
