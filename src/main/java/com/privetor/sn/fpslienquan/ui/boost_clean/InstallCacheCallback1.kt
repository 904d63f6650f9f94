/*
 * Posts the installed-app cache items from loadInstalledApps to installLiveData, which the
 * fragment sums into its INSTALL header.
 */
package com.privetor.sn.fpslienquan.ui.boost_clean

import unnamed.JunkCleanAppItem

internal class InstallCacheCallback1(private val model: BoostCleanViewModel) : (Any?) -> Unit {
            override fun invoke(t: Any?) {
                model.installLiveData.postValue(t as List<JunkCleanAppItem>)
            }
        }
