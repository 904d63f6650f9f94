package com.privetor.sn.fpslienquan.ui.boost_clean

internal class ApkCacheCallback2(private val model: BoostCleanViewModel) : (Any?) -> Unit {
            override fun invoke(t: Any?) {
                // Posts the APK list. Anything that is not a list throws here.
                model.apkLiveData.postValue(t as List<unnamed.AppInfo>)
            }
        }
