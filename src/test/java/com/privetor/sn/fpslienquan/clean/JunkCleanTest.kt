package com.privetor.sn.fpslienquan.clean

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.view.View
import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.result.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The system's external-storage documents provider, over the shadow storage (Android/data tree). */
class StorageDocs : ContentProvider() {
    private val root get() = Environment.getExternalStorageDirectory()
    private fun file(id: String) = File(root, id.substringAfter(':'))
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
        val dir = file(DocumentsContract.getDocumentId(uri))
        val files = if (uri.lastPathSegment == "children") dir.listFiles().orEmpty().toList() else listOfNotNull(dir.takeIf { it.exists() })
        return MatrixCursor(projection).apply {
            for (f in files) addRow(projection!!.map {
                when (it) {
                    Document.COLUMN_DOCUMENT_ID -> "primary:" + f.relativeTo(root).path
                    Document.COLUMN_MIME_TYPE -> if (f.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream"
                    Document.COLUMN_DISPLAY_NAME -> f.name
                    else -> f.length()
                }
            })
        }
    }
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        file(DocumentsContract.getDocumentId(extras!!.getParcelable<Uri>("uri")!!)).delete()
        return null
    }
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {
    private val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data")
    private val root get() = Environment.getExternalStorageDirectory()

    /** Dashboard with the storage documents provider and the phone's primary volume. */
    private fun dashboard(): Activity = AppFlow.openHome().also {
        Robolectric.setupContentProvider(StorageDocs::class.java, "com.android.externalstorage.documents")
        AppFlow.primaryVolume()
        AppFlow.tap(it, "Dashboard")
    }

    /** Taps Clean; without the grant, accepts the dialog and answers the folder picker with [answer]. */
    private fun clean(home: Activity, answer: Int = Activity.RESULT_OK) {
        AppFlow.tap(home, "Clean")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_accept).performClick()
        val picker = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        shadowOf(home).receiveResult(picker, answer, Intent().setData(tree))
    }

    private fun file(path: String, size: Int) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    @Test
    fun cleanAsksForAndroidDataThenDeletesAppCachesAndApks() {
        val home = dashboard()
        AppFlow.install("com.game.x", "Game X")
        val junk = listOf(file("Android/data/com.game.x/cache/img/a.tmp", 3000), file("Download/old.apk", 2000))
        val kept = listOf(file("Android/data/com.game.x/files/save.dat", 500), file("Download/note.txt", 700))
        clean(home)
        val scan = AppFlow.next(home)
        AppFlow.idle(3000)
        assertTrue(AppFlow.texts(scan).containsAll(listOf("Game X", "3.0 kB", "2.0 kB", "Clean 5.0 kB")))
        scan.findViewById<View>(R.id.primary_text).performClick()
        AppFlow.idle(3000)
        val result = AppFlow.next(scan) as ResultActivity
        assertEquals("5.0 kB", result.binding!!.titleText.text)
        assertTrue(junk.none { it.exists() } && kept.all { it.exists() })
    }

    @Test
    fun refusedGrantOpensNothingAndAnEmptyScanFreesNothing() {
        val home = dashboard()
        clean(home, Activity.RESULT_CANCELED)
        assertNull(shadowOf(home).nextStartedActivity)
        assertNull(AppFlow.store().decodeString("k_document_file_permission"))
        clean(home)
        val scan = AppFlow.next(home)
        AppFlow.idle(3000)
        assertTrue(AppFlow.texts(scan).contains("Clean 0 B"))
        scan.findViewById<View>(R.id.primary_text).performClick()
        AppFlow.idle(3000)
        assertEquals("0 B", (AppFlow.next(scan) as ResultActivity).binding!!.titleText.text)
    }

    @Test
    fun rebootTakesBackTheFolderGrant() {
        val home = dashboard()
        clean(home)
        assertTrue(shadowOf(home).nextStartedActivity.component!!.className.endsWith("BoostCleanActivity"))
        home.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppFlow.idle()
        AppFlow.tap(home, "Clean")
        assertNull(shadowOf(home).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
