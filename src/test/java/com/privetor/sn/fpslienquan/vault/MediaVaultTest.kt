package com.privetor.sn.fpslienquan.vault

import android.app.Activity
import android.app.AlertDialog
import android.os.Environment
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.deep_scan.MediaFiles
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultLockScreenActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultPreViewActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultSelectFileActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultViewActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.DialogClearBinding
import unnamed.KvStore
import unnamed.LockScreenDialog
import unnamed.OptionDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaVaultTest {
    private val root get() = Environment.getExternalStorageDirectory()

    /** Home with the media store; Room refuses the main thread, so io work runs on its own thread, waited for. */
    private fun home(): Activity = AppFlow.openHome().also {
        Robolectric.setupContentProvider(MediaFiles::class.java, "media")
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { r -> Thread(r).apply { start(); join() } } }
    }

    private fun openVault(home: Activity): Activity {
        AppFlow.tap(home, "Media vault")
        return AppFlow.next(home)
    }

    private fun pin(lock: Activity, digits: String): Activity {
        val b = (lock as MediaVaultLockScreenActivity).binding!!.pinLockView!!.binding
        val keys = listOf(b.button10, b.button1, b.button2, b.button3, b.button4, b.button5, b.button6, b.button7, b.button8, b.button9)
        for (d in digits) if (d == '<') b.button11.performClick() else keys[d - '0'].performClick()
        AppFlow.idle()
        return lock
    }

    /** First entry: the lock settings; PIN is chosen and the [codes] typed. */
    private fun setPin(home: Activity, vararg codes: String): Activity {
        val control = AppFlow.next(openVault(home))
        AppFlow.tap(control, "PIN")
        return AppFlow.next(control).also { lock -> codes.forEach { pin(lock, it) } }
    }

    private fun row(list: RecyclerView?, i: Int) = list!!.findViewHolderForAdapterPosition(i)!!.itemView

    /** Add -> first file -> Hide, back on the hidden list. */
    private fun hideFirst(preview: MediaVaultPreViewActivity) {
        AppFlow.tap(preview, "Add")
        val select = AppFlow.next(preview) as MediaVaultSelectFileActivity
        row(select.binding!!.recyclerView, 0).performClick()
        AppFlow.tap(select, "Hide")
        AppFlow.resume(preview)
    }

    /** Long press selects the first row; [action] asks, the dialog's confirm runs it. */
    private fun onFirst(preview: MediaVaultPreViewActivity, action: String) {
        row(preview.binding!!.recyclerView, 0).performLongClick()
        AppFlow.tap(preview, action)
        ((ShadowDialog.getLatestDialog() as OptionDialog).binding as DialogClearBinding).btnClear.performClick()
        AppFlow.idle()
    }

    private fun rows(preview: MediaVaultPreViewActivity) =
        preview.viewModel.repository.database.openHelper.readableDatabase.query("SELECT show_path FROM tb_media_vault")
            .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    @Test
    fun pinThenHideViewUnhideDelete() {
        val home = home()
        val photo = File(root, "DCIM/a.jpg").apply { parentFile!!.mkdirs(); writeText("jpeg") }
        val doc = File(root, "Documents/notes.pdf").apply { parentFile!!.mkdirs(); writeText("secret") }
        setPin(home, "1234", "1234")
        KvStore.getInstance().getAppLock().run { assertEquals("1234" to 2, password to type) }
        val vault = AppFlow.next(pin(openVault(home), "1234")) as MediaVaultActivity

        vault.binding!!.groupPhoto!!.performClick()
        val photos = AppFlow.next(vault) as MediaVaultPreViewActivity
        hideFirst(photos)
        assertFalse(photo.exists())
        AppFlow.tap(photos, "a.jpg")
        val viewer = AppFlow.next(photos) as MediaVaultViewActivity
        assertEquals("jpeg", File(viewer.mediaItem!!.searchText).readText())

        vault.binding!!.groupFile!!.performClick(); AppFlow.idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); AppFlow.idle()
        val files = AppFlow.next(vault) as MediaVaultPreViewActivity
        hideFirst(files)
        assertFalse(doc.exists())
        assertEquals(listOf(photo.path, doc.path), rows(files))
        AppFlow.resume(vault)
        assertEquals(listOf("1 files", "0 files", "0 audio files", "1 files"), AppFlow.texts(vault).subList(1, 5))

        onFirst(photos, "Unhide")
        assertEquals("jpeg", photo.readText())
        val hiddenDoc = File(files.adapter!!.items[0].searchText)
        onFirst(files, "Delete")
        assertFalse(hiddenDoc.exists() || doc.exists())
        assertEquals(emptyList<String>(), rows(files))
    }

    @Test
    fun aTypedPasswordIsAskedForBeforeTheVaultOpens() {
        val home = home()
        val control = AppFlow.next(openVault(home))
        AppFlow.tap(control, "Password")
        control.findViewById<EditText>(R.id.password_input).setText("secret")
        val lock = openVault(home)
        assertFalse(lock.isFinishing)
        AppFlow.tap(lock, "Use the password")
        val dialog = ShadowDialog.getLatestDialog() as LockScreenDialog
        dialog.binding.input.setText("secret")
        dialog.binding.btnConfirm.performClick()
        assertTrue(AppFlow.next(lock) is MediaVaultActivity)
    }

    @Test
    fun wrongCodeAndEmptySelectionAreRefused() {
        val home = home()
        val set = setPin(home, "1234", "5678")
        assertEquals("The code does not match", ShadowToast.getTextOfLatestToast())
        assertTrue(KvStore.getInstance().getAppLock().password.isNullOrEmpty())
        pin(set, "1234")
        val lock = pin(openVault(home), "9999")
        assertFalse(lock.isFinishing)
        val vault = AppFlow.next(pin(lock, "<<<<1234")) as MediaVaultActivity
        vault.binding!!.groupVideo!!.performClick()
        val videos = AppFlow.next(vault)
        AppFlow.tap(videos, "Delete")
        assertEquals("Select at least one item", ShadowToast.getTextOfLatestToast())
        AppFlow.tap(videos, "Add")
        val select = AppFlow.next(videos)
        ShadowToast.reset()
        AppFlow.tap(select, "Hide")
        assertEquals("Select at least one item", ShadowToast.getTextOfLatestToast())
        assertFalse(select.isFinishing)
    }
}
