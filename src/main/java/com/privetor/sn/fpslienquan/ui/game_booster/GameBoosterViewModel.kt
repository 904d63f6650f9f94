package com.privetor.sn.fpslienquan.ui.game_booster

import android.content.Context
import android.content.Intent
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.AppInfo2
import unnamed.BaseViewModel
import unnamed.CallbackRouter
import unnamed.GameBoosterRepository
import unnamed.Item
import unnamed.MultiModeTask
import unnamed.RamModel
import androidx.lifecycle.MutableLiveData

/**
 * Game booster screens: RAM and ping status, the saved games with their icons, and the installed
 * apps that can be added.
 */
class GameBoosterViewModel(val repository: GameBoosterRepository) : BaseViewModel() {
    val status = MutableLiveData<RamModel>()
    val appConfigList = MutableLiveData<List<Item>>()
    val installedApps = MutableLiveData<List<AppInfo2>>()

    /** Pings google.com once (1 s limit) and posts the RAM figures with the ping time. */
    fun setStatusRamAndPing(context: Context) {
        val onRamValue = { ram: RamModel -> status.postValue(ram) }
        addDisposable(
            Completable.create(MultiModeTask(this, context.applicationContext, onRamValue, 1))
                .subscribeOn(Schedulers.io())
                .subscribe({}, { it.printStackTrace() })
        )
    }

    /** The saved games, each with its icon loaded. */
    fun loadInstalledApps(context: Context) {
        addDisposable(
            Single.create(CallbackRouter(context.packageManager, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ appConfigList.value = it as List<Item> }, { it.printStackTrace() })
        )
    }

    /** Every installed app with a launcher entry except this one, sorted by label. */
    fun getListAppInstall(context: Context) {
        val pm = context.packageManager
        addDisposable(
            Single.fromCallable {
                val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                pm.queryIntentActivities(launcher, 0)
                    .map { it.activityInfo.applicationInfo }
                    .distinctBy { it.packageName }
                    .filter { it.packageName != context.packageName }
                    .map { app ->
                        AppInfo2().apply {
                            url = app.packageName
                            subtitle = pm.getApplicationLabel(app).toString()
                            icon = pm.getApplicationIcon(app)
                        }
                    }
                    .sortedBy { it.subtitle?.lowercase() }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ installedApps.value = it }, { it.printStackTrace() })
        )
    }
}
