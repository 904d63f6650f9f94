package com.privetor.sn.fpslienquan.ui.deep_scan.apps

import android.content.Context
import com.privetor.sn.fpslienquan.repository.AppListSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers
import unnamed.ApkFileSource
import unnamed.ApkFilesObserver
import unnamed.AppInfo2
import com.privetor.sn.fpslienquan.repository.AppManagerRepository
import unnamed.BaseViewModel
import unnamed.ListSingleObserver
import unnamed.LiveDataBase
import unnamed.SystemAppsObserver

class AppManagerViewModel(val repository: AppManagerRepository) : BaseViewModel() {

    /**
     * Each page fills only one of these three lists, chosen by its type.
     */
    var systemApps = LiveDataBase<List<AppInfo2>>()
    var installApps = LiveDataBase<List<AppInfo2>>()
    var apkFiles = LiveDataBase<List<AppInfo2>>()
    val progress = LiveDataBase<Int>()
    val backupDone = LiveDataBase<Unit>()
    val errorMessage = LiveDataBase<String?>()
    val deleteDone = LiveDataBase<Unit>()

    fun getAppSystem(context: Context) {
        // Loading runs on the io scheduler and results are delivered on the main thread, so
        // observers can set values directly.
        SingleCreate(AppListSource(context, 1)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SystemAppsObserver(
                    repository,
                    { systemApps.value = it })
            )
    }

    fun getAppInstall(context: Context) {
        SingleCreate(AppListSource(context, 0)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ListSingleObserver(
                    repository,
                    { installApps.value = it })
            )
    }

    fun getFileApk(context: Context) {
        SingleCreate(ApkFileSource(context, 0)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ApkFilesObserver(
                    repository,
                    { apkFiles.value = it })
            )
    }

    /**
     * Progress uses postValue so it can be reported from a background thread. The done and error
     * handlers use setValue, which LiveData only allows on the main thread.
     */
    private class BackupProgress(private val model: AppManagerViewModel) : Function1<Int, Unit> {
        override fun invoke(p1: Int) {
            model.progress.postValue(p1)
        }
    }

    private class BackupDone(private val model: AppManagerViewModel) : Function0<Unit> {
        override fun invoke() {
            model.backupDone.setValue(Unit)
        }
    }

    private class BackupError(private val model: AppManagerViewModel) : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            // A Throwable without a message leaves errorMessage set to null, which its nullable
            // type allows.
            model.errorMessage.setValue(p1.message)
        }
    }

    private class DeleteProgress(private val model: AppManagerViewModel) : Function1<Int, Unit> {
        override fun invoke(p1: Int) {
            model.progress.postValue(p1)
        }
    }

    private class DeleteDone(private val model: AppManagerViewModel) : Function0<Unit> {
        override fun invoke() {
            model.deleteDone.setValue(Unit)
        }
    }

    private class DeleteError(private val model: AppManagerViewModel) : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            model.errorMessage.setValue(p1.message)
        }
    }

}
