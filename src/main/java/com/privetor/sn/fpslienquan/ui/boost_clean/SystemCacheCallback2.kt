/*
 * For each map from scanPhoneCache, adds the HM_SIZE_FILE Long to cleanedSize and sets
 * nameLiveData to HM_NAME_FILE, both with setValue, so calls must be on the main thread.
 */
package com.privetor.sn.fpslienquan.ui.boost_clean

internal class SystemCacheCallback2(private val model: BoostCleanViewModel) : (Any?) -> Unit {
            override fun invoke(t: Any?) {
                (t as HashMap<String, Any>).apply {
                    model.addCleanedSize(get("HM_SIZE_FILE") as Long)
                    model.nameLiveData.value = get("HM_NAME_FILE") as String
                }
            }
        }
