/*
 * Callback that turns the ApplicationInfo it was created with into an AppInfo2 each time it is
 * invoked, and appends that item to the caller's list.
 */
package com.privetor.sn.fpslienquan.repository

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import unnamed.AppInfo2
import unnamed.FrameStats

class AppSystemCollector(
    private val packageManager: PackageManager,
    private val appInfo: ApplicationInfo,
    private val apps: MutableList<AppInfo2>
) : (FrameStats) -> Unit {
    override fun invoke(itApp: FrameStats) {

        // Each call builds a new AppInfo2, so invoking it twice adds two entries for the same app.
        val item = AppInfo2().apply {
            title = packageManager.getApplicationLabel(appInfo).toString()
            icon = packageManager.getApplicationIcon(appInfo)
            url = appInfo.packageName
            description = appInfo.sourceDir
            subtitle = packageManager.getPackageInfo(appInfo.packageName, 0).versionName
            createTime = itApp.hits
        }
        apps.add(item)
    }
}
