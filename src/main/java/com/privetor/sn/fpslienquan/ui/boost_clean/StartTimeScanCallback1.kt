/*
 * Converts any Number to Int for timeLiveData, so 7L becomes 7 and 2.9 becomes 2.
 */
package com.privetor.sn.fpslienquan.ui.boost_clean

internal class StartTimeScanCallback1(private val model: BoostCleanViewModel) : (Any?) -> Unit {
            override fun invoke(t: Any?) {
                model.timeLiveData.value = (t as Number).toInt()
            }
        }
