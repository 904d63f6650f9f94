/*
 * Stores each result map from processJunkList with setValue, so calls must come on the main
 * thread.
 */
package com.privetor.sn.fpslienquan.ui.boost_clean

internal class CleanCacheNowCallback1(private val model: BoostCleanViewModel) : (Any?) -> Unit {
            override fun invoke(t: Any?): Unit {
                model.cacheMapLiveData.value = (t as HashMap<String, Any>)
            }
        }
