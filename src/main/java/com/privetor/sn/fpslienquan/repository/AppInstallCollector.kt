/*
 * Callback that, for each FrameStats it receives, builds an AppInfo2 from the ApplicationInfo it
 * was created with. It fills in the label, icon, package name, APK path and version name, then
 * appends the item to the caller's list.
 */
package com.privetor.sn.fpslienquan.repository

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import unnamed.AppInfo2
import unnamed.FrameStats

class AppInstallCollector(
    private val packageManager: PackageManager,
    private val appInfo: ApplicationInfo,
    private val apps: MutableList<AppInfo2>
) : (FrameStats) -> Unit {
    override fun invoke(itApp: FrameStats) {
        val item = AppInfo2().apply {
            title = packageManager.getApplicationLabel(appInfo).toString()
            icon = packageManager.getApplicationIcon(appInfo)
            url = appInfo.packageName
            description = appInfo.sourceDir
            // getPackageInfo throws NameNotFoundException if the package is no longer installed.
            subtitle = packageManager.getPackageInfo(appInfo.packageName, 0).versionName
            // createTime is filled from itApp.hits.
            createTime = itApp.hits
        }
        apps.add(item)
    }
}
