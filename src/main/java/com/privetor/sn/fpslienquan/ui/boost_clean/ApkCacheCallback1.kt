/*
 * Adds the HM_SIZE_FILE byte count from each map scanPackages reports to the view model's running
 * cleaned total.
 */
package com.privetor.sn.fpslienquan.ui.boost_clean

internal class ApkCacheCallback1(private val model: BoostCleanViewModel) : (Any?) -> Unit {
            override fun invoke(t: Any?) {
                (t as HashMap<String, Any>).apply {
                    model.addCleanedSize(get("HM_SIZE_FILE") as Long)
                }
            }
        }
