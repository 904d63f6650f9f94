/*
 * Fires cleanDoneLiveData with postValue; the list is only cast, and a non-List throws
 * ClassCastException.
 */
package com.privetor.sn.fpslienquan.ui.boost_clean

internal class CleanCacheNowCallback2(private val model: BoostCleanViewModel) : (Any?) -> Unit {
            override fun invoke(t: Any?) {
                t as List<*>
                model.cleanDoneLiveData.postValue(Unit)
            }
        }
