/*
 * Builds the same AppInfo2 items as AppInstallCollector. Each call also adds one to count and adds
 * the FrameStats hits to totalSize, and both are Ref holders the caller shares.
 */
package com.privetor.sn.fpslienquan.repository

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import kotlin.jvm.internal.Ref
import unnamed.AppInfo2
import unnamed.FrameStats

class AppPreviewCollector(
    private val count: Ref.IntRef,
    private val totalSize: Ref.LongRef,
    private val packageManager: PackageManager,
    private val appInfo: ApplicationInfo,
    private val apps: MutableList<AppInfo2>
) : (FrameStats) -> Unit {
    override fun invoke(itApp: FrameStats) {
        // Ref holders let the caller read the totals after the callbacks run. For example, two
        // calls with hits 100 and 250 leave count at 2 and totalSize at 350.
        count.element = count.element + 1
        totalSize.element = totalSize.element + itApp.hits

        val item = AppInfo2().apply {
            title = packageManager.getApplicationLabel(appInfo).toString()
            icon = packageManager.getApplicationIcon(appInfo)
            url = appInfo.packageName
            description = appInfo.sourceDir
            subtitle = packageManager.getPackageInfo(appInfo.packageName, 0).versionName
            // This is the same hits value that was added to totalSize above.
            createTime = itApp.hits

        }
        apps.add(item)
    }
}
