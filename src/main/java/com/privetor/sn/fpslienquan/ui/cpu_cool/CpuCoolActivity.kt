/*
 * Runs a CPU cooling screen. It subscribes to two view model LiveData streams, then starts one
 * Completable on the io scheduler. The task reports usage values as it runs, and its completion is
 * moved to the main thread to mark the screen finished.
 */
package com.privetor.sn.fpslienquan.ui.cpu_cool

import android.os.Bundle
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.schedulers.Schedulers
import unnamed.ActionObserver
import unnamed.ActionRouter
import unnamed.ActivityCpuCoolBinding
import unnamed.BaseActivity
import unnamed.CallbackRouter
import unnamed.CallbackTask

class CpuCoolActivity : BaseActivity<ActivityCpuCoolBinding>() {

    override fun getLayoutId(): Int = R.layout.a9

    val viewModel by viewModels<CpuCoolViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.cpuUsage.observe(this, CallbackRouter(this, 6))
        viewModel.finished.observe(this, ActionRouter(this, 7))
        // Cooling runs on the io scheduler; progress is posted from there, completion lands on the main thread
        val model = viewModel
        val repository = model.repository
        // The usage lambda calls postValue, not setValue, because it may run on an io thread, and
        // LiveData's setValue throws off the main thread.
        CompletableCreate(CallbackTask(this, { usage: Int -> model.cpuUsage.postValue(usage) }, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActionObserver(repository) { model.finished.setValue(Unit) })
    }

}
