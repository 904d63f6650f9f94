package com.privetor.sn.fpslienquan.ui.boost_clean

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
    val cleanedLiveData = unnamed.LiveDataBase<List<Any>>()
    val cacheMapLiveData = unnamed.LiveDataBase<HashMap<String, Any>>()
    val cleanDoneLiveData = unnamed.LiveDataBase<Unit>()

    /**
     * Adds to the running total and publishes it; for example, 100 then 250 gives 350.
     */
    fun addCleanedSize(size: Long) {
        cleanedSize += size
        sizeLiveData.value = cleanedSize
    }
}
