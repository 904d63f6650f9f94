/*
 * Posts the list that cleanJunkList returns after the fragment's click to junkState.
 */
package com.privetor.sn.fpslienquan.ui.boost_clean

internal class InitDataCleanCallback1(private val model: BoostCleanViewModel) : (Any?) -> Unit {
            override fun invoke(t: Any?) {
                model.junkState.postValue(t as List<Any>)
            }
        }
