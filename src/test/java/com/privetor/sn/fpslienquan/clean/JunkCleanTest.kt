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
import android.os.Process
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.view.View
import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.result.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.StorageVolumeBuilder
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

    @Test
    fun cleanCardAsksForAndroidDataThenCleansCachesAndApks() {
        Robolectric.setupContentProvider(StorageDocs::class.java, "com.android.externalstorage.documents")
        shadowOf(AppFlow.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.game.x"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.game.x"; name = "Game X" }
        })
        val home = AppFlow.openHome()
        val root = Environment.getExternalStorageDirectory()
        val cache = File(root, "Android/data/com.game.x/cache/img").apply { mkdirs() }
        File(cache, "a.tmp").writeBytes(ByteArray(3000))
        val apk = File(root, "Download/old.apk").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2000)) }

        shadowOf(AppFlow.app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("primary", root, "Phone", Process.myUserHandle(), "mounted").setIsPrimary(true).build())
        home.findViewById<View>(R.id.home_menu_setting).performClick()
        AppFlow.idle()
        home.findViewById<View>(R.id.clean_card).performClick()
        AppFlow.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_accept).performClick()
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        assertEquals(tree.toString(), AppFlow.store().decodeString("k_document_file_permission"))

        val clean = AppFlow.next(home)
        AppFlow.idle(3000)
        clean.findViewById<View>(R.id.primary_text).performClick()
        AppFlow.idle(3000)
        val result = AppFlow.next(clean)
        assertEquals("5.0 kB", (result as ResultActivity).binding!!.titleText.text)
        assertFalse(File(cache, "a.tmp").exists())
        assertFalse(apk.exists())
    }
}
