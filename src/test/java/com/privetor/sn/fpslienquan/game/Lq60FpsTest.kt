package com.privetor.sn.fpslienquan.game

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.ui.lq.LienQuan60FpsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.FpsConfigServer
import unnamed.ApiClient
import java.io.File

/** The system's external-storage documents provider over the shadow storage: find, delete, create and write. */
class GameFolderDocs : ContentProvider() {
    private fun file(uri: Uri) = File(Environment.getExternalStorageDirectory(), DocumentsContract.getDocumentId(uri).substringAfter(':'))
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(p).apply { if (file(uri).exists()) addRow(p!!.map { DocumentsContract.getDocumentId(uri) }) }
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val uri = extras!!.getParcelable<Uri>("uri")!!
        if (method != DocumentsContract::class.java.getField("METHOD_CREATE_DOCUMENT").get(null)) file(uri).delete().let { return Bundle() }
        val id = DocumentsContract.getDocumentId(uri) + "/" + extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
        return Bundle().apply { putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, id)) }
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class Lq60FpsTest {
    private val server = FpsConfigServer(0).addConfig("robolectric", "fps=60".toByteArray()).start()

    @After
    fun stop() = server.stop()

    /** The config server named by the setting; the app builds its client anew for each test. */
    private fun useServer(url: String) {
        System.setProperty(ApiClient.BASE_URL_SETTING, url)
        ApiClient.retrofit = null
    }

    private fun resultOf(fps: Activity): List<String> {
        repeat(600) { if (!fps.isFinishing) { Thread.sleep(20); AppFlow.idle() } }
        return AppFlow.texts(AppFlow.next(fps))
    }

    /** With the game installed, its folder ([prepare]d) and the folder access granted: what the result screen shows. */
    private fun applyToTheGame(prepare: (File) -> Unit): List<String> {
        val game = "com.garena.game.kgvn"
        shadowOf(AppFlow.app.packageManager).installPackage(PackageInfo().apply {
            packageName = game
            applicationInfo = ApplicationInfo().apply { packageName = game }
        })
        AppFlow.primaryVolume()
        Robolectric.setupContentProvider(GameFolderDocs::class.java, "com.android.externalstorage.documents")
        useServer(server.baseUrl())
        val home = AppFlow.openHome()
        prepare(File(Environment.getExternalStorageDirectory(), "Android/data/$game").apply { mkdirs() })
        AppFlow.idle(300)
        AppFlow.tap(home, "Liên Quân 60 FPS")
        val permission = AppFlow.next(home)
        AppFlow.tap(permission, "Allow")
        val picker = shadowOf(permission).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data")
        shadowOf(permission).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        return resultOf(AppFlow.next(permission))
    }

    @Test
    fun theConfigFromTheServerIsWrittenIntoTheGamesFolder() {
        lateinit var folder: File
        assertTrue(applyToTheGame { folder = it }.containsAll(listOf("Done", "The 60 FPS setup for Liên Quân is finished.")))
        assertEquals("fps=60", File(folder, "60FPSWhiteList.bytes").readText())
    }

    @Test
    fun aConfigThatCannotBeWrittenIsNotReportedAsApplied() {
        // A folder that holds something stands where the config file goes.
        val texts = applyToTheGame { File(it, "60FPSWhiteList.bytes/keep").apply { parentFile!!.mkdirs(); writeText("x") } }
        assertTrue(texts.contains("60 FPS not applied"))
    }

    @Test
    fun withoutTheGameThereIsNoEntryAndAServerErrorAppliesNothing() {
        val home = AppFlow.openHome()
        AppFlow.idle(300)
        assertFalse(AppFlow.texts(home).contains("Liên Quân 60 FPS"))
        useServer(server.baseUrl() + "missing/")
        val fps = AppFlow.start(LienQuan60FpsActivity::class.java)
        assertTrue(resultOf(fps).containsAll(listOf("60 FPS not applied", "No 60 FPS configuration could be applied on this device.")))
    }
}
