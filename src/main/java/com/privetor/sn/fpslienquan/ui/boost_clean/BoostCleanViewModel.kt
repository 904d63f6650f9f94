package com.privetor.sn.fpslienquan.ui.boost_clean

import android.content.Context
import unnamed.JunkCleanAppItem
import androidx.lifecycle.MutableLiveData

/**
 * Holds each scan result and a running total of cleaned bytes for the boost-clean screens.
 */
class BoostCleanViewModel(
    val repository: unnamed.CachedAppScanner
) : unnamed.BaseViewModel() {
    val installLiveData = MutableLiveData<List<JunkCleanAppItem>>()
    val systemLiveData = MutableLiveData<List<JunkCleanAppItem>>()
    val apkLiveData = MutableLiveData<List<unnamed.AppInfo>>()
    var cleanedSize = 0L
    val sizeLiveData = MutableLiveData<Long>()
    val nameLiveData = MutableLiveData<String>()
    val timeLiveData = MutableLiveData<Int>()
    val junkState = MutableLiveData<List<Any>>()
    val cacheMapLiveData = MutableLiveData<HashMap<String, Any>>()
    val cleanDoneLiveData = MutableLiveData<Unit>()

    /**
     * Adds to the running total and publishes it; for example, 100 then 250 gives 350.
     */
    fun addCleanedSize(size: Long) {
        cleanedSize += size
        sizeLiveData.value = cleanedSize
    }

    // The three scans: installed apps' caches, the system cache and leftover APK files.
    fun getCacheAppInstall(context: Context) =
        repository.loadInstalledApps(context, InstallCacheCallback1(this), InstallCacheCallback2(this))

    fun getCacheSystem(context: Context) =
        repository.scanPhoneCache(context, SystemCacheCallback1(this), SystemCacheCallback2(this))

    fun getCacheFileApk(context: Context) =
        repository.scanPackages(context, ApkCacheCallback1(this), ApkCacheCallback2(this))

    // Seconds since the scan started, into timeLiveData, until the screen stops the timer.
    fun startTimeScan() = repository.startTimeScan(StartTimeScanCallback1(this))

    // Deletes the chosen junk: each file's name and size go to cacheMapLiveData, then cleanDoneLiveData fires.
    fun cleanCacheNow(list: List<Any?>) =
        repository.processJunkList(list, CleanCacheNowCallback1(this), CleanCacheNowCallback2(this))
}
