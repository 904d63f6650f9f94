package com.privetor.sn.fpslienquan.deep_scan

import android.app.Activity
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.result.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import unnamed.FileAdapter2
import java.io.File

/** The system's MediaStore over the shadow storage: a query lists the files of its kind (every file for "file"). */
class MediaFiles : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(arrayOf("_data", "date_added")).apply {
        val ext = mapOf("images" to "jpg", "video" to "mp4", "audio" to "mp3")[uri.pathSegments[1]]
        Environment.getExternalStorageDirectory().walk().filter { it.isFile && (ext == null || it.extension == ext) }.forEach { addRow(arrayOf(it.path, 0)) }
    }
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, v: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class DeepScanTest {
    private val root get() = Environment.getExternalStorageDirectory()
    private fun file(path: String, size: Int) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /** Home -> Dashboard -> Deep scan, over the test's media files, one 6 MB user app and a 100 MB phone with 20 MB free. */
    private fun deepScan(): Activity {
        val home = AppFlow.openHome()
        Robolectric.setupContentProvider(MediaFiles::class.java, "media")
        AppFlow.primaryVolume()
        AppFlow.install("com.game.x", "Game X")
        shadowOf(home.packageManager).getInternalMutablePackageInfo("com.game.x").apply {
            versionName = "1.0"
            applicationInfo!!.sourceDir = File(home.filesDir, "base.apk").apply { writeText("game") }.path
        }
        AppFlow.beforeCreate = {
            val stats = shadowOf(it.getSystemService(StorageStatsManager::class.java))
            stats.setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 40_000_000, 100_000_000)
            stats.addStorageStats(StorageManager.UUID_DEFAULT, "com.game.x", Process.myUserHandle(), StorageStats().apply { codeBytes = 6_000_000 })
        }
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 10_000, 5_000, 5_000)
        listOf("DCIM/a.jpg" to 3000, "DCIM/b.jpg" to 2000, "Movies/c.mp4" to 4000, "Music/d.mp3" to 1000).forEach { file(it.first, it.second) }
        AppFlow.tap(home, "Dashboard")
        AppFlow.tap(home, "Deep scan")
        return AppFlow.next(home)
    }

    @Test
    fun deepScanChartsStorageAndPreviewsMediaAndApps() {
        val scan = deepScan()
        assertTrue(AppFlow.texts(scan).containsAll(listOf("Photos: 5.0 kB", "2 photos", "Videos: 4.0 kB", "1 videos",
            "Audio: 1.0 kB", "1 audio files", "Size: 6.0 MB")))
        val chart = scan.findViewById<LinearLayout>(R.id.storage_chart)
        assertEquals(6f, (chart.getChildAt(0).layoutParams as LinearLayout.LayoutParams).weight)
        // The last share is the free space: 5,000 blocks of 4,096 bytes of the 100 MB.
        assertEquals(20.48f, (chart.getChildAt(chart.childCount - 1).layoutParams as LinearLayout.LayoutParams).weight, 0.01f)
    }

    private fun row(list: View, i: Int) = (list as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun mediaCleanerDeletesTheSelectedPhoto() {
        val scan = deepScan()
        scan.findViewById<View>(R.id.clean_view).performClick()
        val media = AppFlow.next(scan)
        val grid = media.findViewById<RecyclerView>(R.id.media_recycler_view)
        val (gone, kept) = (grid.adapter as FileAdapter2).items.map { File(it.path!!) }
        media.findViewById<View>(R.id.select_all_button).performClick()
        AppFlow.idle()
        row(grid, 0).performClick()
        media.findViewById<View>(R.id.delete_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()
        AppFlow.idle()
        assertTrue(!gone.exists() && kept.exists())
        assertEquals(1, grid.adapter!!.itemCount)
    }

    /** Long-presses the list row that shows [text]. */
    private fun hold(a: Activity, text: String) {
        var v = ArrayList<View>().also { a.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performLongClick()
        AppFlow.idle()
    }

    /** Deep scan -> Apps card -> app manager on the given tab, the app's own rows and [row] held. */
    private fun appManager(scan: Activity, tab: Int, row: String): Activity {
        scan.findViewById<View>(R.id.scan_view).performClick()
        val apps = AppFlow.next(scan)
        apps.findViewById<ViewPager2>(R.id.view_pager).currentItem = tab
        AppFlow.idle()
        hold(apps, row)
        apps.findViewById<View>(R.id.iv_options).performClick()
        return apps
    }

    @Test
    fun appManagerBacksUpThenUninstallsTheSelectedApp() {
        val scan = deepScan()
        val apps = appManager(scan, 0, "Game X")
        apps.findViewById<View>(R.id.iv_backup).performClick()
        AppFlow.idle()
        assertEquals("game", File(root, "TurboBoost/Backup/Game X_1.0.apk").readText())
        apps.findViewById<View>(R.id.iv_delete).performClick()
        assertEquals(Intent(Intent.ACTION_DELETE, Uri.parse("package:com.game.x")).toUri(0), shadowOf(apps).nextStartedActivity.toUri(0))
        // Another app's removal doesn't end the queue.
        apps.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.other")))
        AppFlow.idle()
        assertFalse(apps.isFinishing)
        shadowOf(apps.packageManager).deletePackage("com.game.x")
        apps.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.game.x")))
        AppFlow.idle()
        assertEquals("1", (AppFlow.next(apps) as ResultActivity).binding!!.titleText.text)
    }

    @Test
    fun appManagerInstallsThenDeletesApkFiles() {
        val scan = deepScan()
        val apk = file("Download/new.apk", 2000)
        scan.findViewById<View>(R.id.scan_view).performClick()
        val apps = AppFlow.next(scan)
        apps.findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        AppFlow.idle()
        AppFlow.tap(apps, "new.apk")
        val install = shadowOf(apps).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.privetor.sn.fpslienquan.provider/external/Download/new.apk", install.data.toString())
        hold(apps, "new.apk")
        apps.findViewById<View>(R.id.iv_options).performClick()
        apps.findViewById<View>(R.id.iv_delete).performClick()
        AppFlow.idle()
        assertTrue(!apk.exists())
        assertEquals("1", (AppFlow.next(apps) as ResultActivity).binding!!.titleText.text)
    }
}
