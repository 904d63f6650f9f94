/*
 * Posts the system cache items from scanPhoneCache to systemLiveData, which the fragment sums into
 * its SYSTEM header.
 */
package com.privetor.sn.fpslienquan.ui.boost_clean

import unnamed.JunkCleanAppItem

internal class SystemCacheCallback1(private val model: BoostCleanViewModel) : (Any?) -> Unit {
            override fun invoke(t: Any?) {
                model.systemLiveData.postValue(t as List<JunkCleanAppItem>)
            }
        }
