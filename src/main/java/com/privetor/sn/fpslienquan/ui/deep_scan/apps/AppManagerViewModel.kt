/*
 * Loads the installed-app, system-app and APK-file lists through AppManagerRepository, and also
 * runs a backup of the selected apps. Each load is wrapped in a Single that runs on an io thread
 * and is observed on the main thread, so its observer can assign LiveData.value directly. Every
 * observer is handed the same repository object. The backup runs as a Completable. Progress goes
 * to LiveData through postValue, and completion or failure goes through setValue. The Delete*
 * callbacks share progress and errorMessage with the backup callbacks.
 */
package com.privetor.sn.fpslienquan.ui.deep_scan.apps

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers
import unnamed.ApkFilesObserver
import unnamed.AppInfo2
import com.privetor.sn.fpslienquan.repository.AppManagerRepository
import unnamed.BaseViewModel
import unnamed.CompletableCallback
import unnamed.DeleteFileSource
import unnamed.DisposableHandler
import unnamed.ListObserver2
import unnamed.ListSingleObserver
import androidx.lifecycle.MutableLiveData

/**
 * This object is passed to every observer and callback created below.
 */
class AppManagerViewModel(val repository: DisposableHandler) : BaseViewModel() {

    /**
     * The fragment observes these three lists, one per AppsType.
     */
    var systemApps = MutableLiveData<List<AppInfo2>>()
    var installApps = MutableLiveData<List<AppInfo2>>()
    var apkFiles = MutableLiveData<List<AppInfo2>>()
    /**
     * Written with postValue, which is safe from any thread, because progress is reported from
     * inside the source, which subscribeOn places on an io thread.
     */
    val progress = MutableLiveData<Int>()
    val backupDone = MutableLiveData<Unit>()
    val errorMessage = MutableLiveData<String?>()
    val deleteDone = MutableLiveData<Unit>()

    fun getAppSystem(context: Context) {
        // Kind 1 feeds systemApps. observeOn moves delivery to the main thread, which setValue
        // requires.
        SingleCreate(AppManagerRepository<Any>(context, 1)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ListObserver2(
                    repository,
                    { systemApps.value = it })
            )
    }

    fun getAppInstall(context: Context) {
        // Kind 0 feeds installApps.
        SingleCreate(AppManagerRepository<Any>(context, 0)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ListSingleObserver(
                    repository,
                    { installApps.value = it })
            )
    }

    fun getFileApk(context: Context) {
        // Kind 3 lists the APK files on external storage.
        SingleCreate(AppManagerRepository<Any>(context, 3)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ApkFilesObserver(
                    repository,
                    { apkFiles.value = it })
            )
    }

    /**
     * Copies the selected apps' APKs to TurboBoost/Backup, reporting progress, then backupDone (or
     * errorMessage).
     */
    fun backupFile(apps: List<AppInfo2>, context: Context) {
        // Progress comes from inside the source. Completion and failure arrive through
        // CompletableCallback after observeOn.
        CompletableCreate(DeleteFileSource(apps, BackupProgress(this), context, 1)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CompletableCallback(repository, BackupDone(this), BackupError(this)))
    }

    private class BackupProgress(private val model: AppManagerViewModel) : Function1<Int, Unit> {
        override fun invoke(p1: Int) {
            model.progress.postValue(p1)
        }
    }

    /**
     * setValue is valid here because completion is delivered on the main thread.
     */
    private class BackupDone(private val model: AppManagerViewModel) : Function0<Unit> {
        override fun invoke() {
            model.backupDone.setValue(Unit)
        }
    }

    private class BackupError(private val model: AppManagerViewModel) : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            // The message may be null, which is why errorMessage holds a nullable String.
            model.errorMessage.setValue(p1.message)
        }
    }

    /**
     * Writes to the same progress LiveData as BackupProgress, so an observer cannot tell the two
     * operations apart.
     */
    class DeleteProgress(private val model: AppManagerViewModel) : Function1<Int, Unit> {
        override fun invoke(p1: Int) {
            model.progress.postValue(p1)
        }
    }

    class DeleteDone(private val model: AppManagerViewModel) : Function0<Unit> {
        /**
         * Signals deleteDone, not backupDone, which separates deletion from backup at the end.
         */
        override fun invoke() {
            model.deleteDone.setValue(Unit)
        }
    }

    class DeleteError(private val model: AppManagerViewModel) : Function1<Throwable, Unit> {
        /**
         * Shares errorMessage with backup failures.
         */
        override fun invoke(p1: Throwable) {
            model.errorMessage.setValue(p1.message)
        }
    }

}
