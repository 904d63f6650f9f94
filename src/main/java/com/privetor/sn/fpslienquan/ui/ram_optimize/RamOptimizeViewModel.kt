/*
 * Loads the installed apps on an IO thread and publishes them to `processes`, then runs a progress
 * animation and finally a kill-and-clean worker, exposing each stage through LiveData.
 * `loadProcessApps` starts `animationProcessApp` itself once the list arrives, so callers start
 * with `loadProcessApps` and later call `killProcessApp`. Each chain subscribes on
 * `Schedulers.io()` and observes on the main thread. Each subscription hands its observer the
 * shared `repository` sink.
 */
package com.privetor.sn.fpslienquan.ui.ram_optimize

import android.app.ActivityManager
import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers
import unnamed.AppInfo2
import unnamed.AppQuerySource
import unnamed.BaseViewModel
import unnamed.CompletableCallback2
import unnamed.CompletableSink
import unnamed.DisposableSink
import unnamed.JunkCleanWorker
import unnamed.CallbackRouter
import unnamed.SingleListObserver
import androidx.lifecycle.MutableLiveData

class RamOptimizeViewModel(private val repository: DisposableSink) : BaseViewModel() {

    val processes = MutableLiveData<List<AppInfo2>>()

    val animationProgress = MutableLiveData<Int>()

    val animationDone = MutableLiveData<Unit>()

    val killProgress = MutableLiveData<Int>()

    val killCompletion = MutableLiveData<Int>()

    /**
     * Written only by the worker callback in `killProcessApp`, so it reads 0 until that callback
     * has run.
     */
    var usagePercent = 0
        private set

    var processList = listOf<AppInfo2>()

    /**
     * Load all process applications in the system.
     * Then call [animationProcessApp] animation show running process.
     */
    fun loadProcessApps(context: Context) {
        val pm = context.packageManager
        val single = SingleCreate(AppQuerySource(context, pm))
        // The query runs off the main thread, and the result comes back on the main thread so that
        // the `processes.value` assignment is legal there.
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SingleListObserver(repository) { list ->
                    // Animation process apps
                    processes.value = list
                    animationProcessApp(context)
                })
    }

    /**
     * Show animation running process apps.
     */
    fun animationProcessApp(context: Context) {
        // Progress goes through `postValue` because this callback can fire on the IO thread, where
        // `setValue` would throw.
        val complete = CompletableCreate(CallbackRouter(
                { progress: Int -> animationProgress.postValue(progress) },
                2
        ))
        complete.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CompletableCallback2(repository) {
                    // The direct `.value` assignment is fine here because `observeOn` delivers
                    // completion on the main thread.
                    animationDone.value = Unit
                })
    }

    /**
     * Kill running app in the system.
     */
    fun killProcessApp(context: Context) {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Two callbacks are passed: the first stores a total into `usagePercent`, and the trailing
        // lambda posts kill progress from the background thread.
        val cleanJunk = CompletableCreate(JunkCleanWorker(context, { total ->
            usagePercent = total
        }, manager) { progress -> killProgress.postValue(progress) })

        cleanJunk.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CompletableSink(repository) {
                    // Sets a fixed 100 on success, whatever the last posted `killProgress` value
                    // was.
                    killCompletion.value = 100
                })
    }
}
