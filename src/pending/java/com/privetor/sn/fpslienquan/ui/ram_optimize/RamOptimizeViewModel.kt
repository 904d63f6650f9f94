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
import unnamed.LiveDataBase
import unnamed.ProgressSource
import unnamed.SingleListObserver

/**
 * Every subscription below hands its observer the same repository, so all three jobs share this
 * one sink.
 */
class RamOptimizeViewModel(private val repository: DisposableSink) : BaseViewModel() {

    private val mProcesses = LiveDataBase<List<AppInfo2>>()
    fun getProcesses(): LiveDataBase<List<AppInfo2>> = mProcesses

    private val mAnimationProgress = LiveDataBase<Int>()
    fun getAnimationProgress(): LiveDataBase<Int> = mAnimationProgress

    private val mAnimationDone = LiveDataBase<Unit>()
    fun getAnimationDone(): LiveDataBase<Unit> = mAnimationDone

    private val mKillProgress = LiveDataBase<Int>()
    fun getKillProgress(): LiveDataBase<Int> = mKillProgress

    private val mKillCompletion = LiveDataBase<Int>()
    fun getKillCompletion(): LiveDataBase<Int> = mKillCompletion

    var usagePercent = 0
        private set

    var processList = listOf<AppInfo2>()

    /**
     * Load all process applications in the system.
     * Then call [animationProcessApp] animation show running process.
     */
    fun getListProcessApp(context: Context) {
        val pm = context.packageManager
        val single = SingleCreate(AppQuerySource(context, pm, 1))
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SingleListObserver(repository) { list ->
                    // Animation process apps
                    mProcesses.value = list
                    // The animation starts only once the loaded list has been published, so it
                    // always follows a finished load.
                    animationProcessApp(context)
                })
    }

    /**
     * Show animation running process apps.
     */
    fun animationProcessApp(context: Context) {
        // Progress uses postValue because this callback runs on the io thread. Completion is set
        // with value because it arrives on the main thread after observeOn.
        val complete = CompletableCreate(ProgressSource(
                { progress -> mAnimationProgress.postValue(progress) },
                2
        ))
        complete.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CompletableCallback2(repository) {
                    mAnimationDone.value = Unit
                })
    }

    /**
     * Kill running app in the system.
     */
    fun killProcessApp(context: Context) {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // The first callback stores a total in usagePercent. The second reports kill progress from
        // the io thread.
        val cleanJunk = CompletableCreate(JunkCleanWorker(context, { total ->
            usagePercent = total
        }, manager) { progress -> mKillProgress.postValue(progress) })

        cleanJunk.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CompletableSink(repository) {
                    // Completion always reports 100, whatever progress was last posted.
                    mKillCompletion.value = 100
                })
    }
}
