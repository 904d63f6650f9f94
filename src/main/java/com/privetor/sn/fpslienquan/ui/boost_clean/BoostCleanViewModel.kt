package com.privetor.sn.fpslienquan.ui.boost_clean

import android.content.Context
import unnamed.JunkCleanAppItem

/**
 * Holds each scan result and a running total of cleaned bytes for the boost-clean screens.
 */
class BoostCleanViewModel(
    val repository: unnamed.CachedAppScanner
) : unnamed.BaseViewModel() {
    val installLiveData = unnamed.LiveDataBase<List<JunkCleanAppItem>>()
    val systemLiveData = unnamed.LiveDataBase<List<JunkCleanAppItem>>()
    val apkLiveData = unnamed.LiveDataBase<List<unnamed.AppInfo>>()
    var cleanedSize = 0L
    val sizeLiveData = unnamed.LiveDataBase<Long>()
    val nameLiveData = unnamed.LiveDataBase<String>()
    val timeLiveData = unnamed.LiveDataBase<Int>()
    val junkState = unnamed.LiveDataBase<List<Any>>()
    val cacheMapLiveData = unnamed.LiveDataBase<HashMap<String, Any>>()
    val cleanDoneLiveData = unnamed.LiveDataBase<Unit>()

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
