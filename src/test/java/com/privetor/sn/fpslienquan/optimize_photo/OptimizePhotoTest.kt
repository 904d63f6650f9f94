package com.privetor.sn.fpslienquan.optimize_photo

import android.app.Activity
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Environment
import android.text.format.Formatter
import android.view.View
import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.deep_scan.MediaFiles
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizePhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class OptimizePhotoTest {
    private val root get() = Environment.getExternalStorageDirectory()
    private val out get() = File(root, "TurboBoost/OptimizerPhoto")
    private val dcim get() = File(root, "DCIM")

    /** Home -> Dashboard -> Deep scan -> Photos with two photos on the phone, in selection mode. */
    private fun photos(): Activity {
        val home = AppFlow.openHome()
        Robolectric.setupContentProvider(MediaFiles::class.java, "media")
        for (name in listOf("a.jpg", "b.jpg")) File(dcim.apply { mkdirs() }, name).outputStream()
            .use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        home.findViewById<View>(R.id.home_menu_setting).performClick(); AppFlow.idle()
        AppFlow.tap(home, "Deep scan")
        val deep = AppFlow.next(home)
        AppFlow.tap(deep, "Photos")
        return AppFlow.next(deep).also { it.findViewById<View>(R.id.select_all_button).performClick() }
    }

    /** Selects every photo and opens the optimizer with them. */
    private fun optimizer(media: Activity): Activity {
        media.findViewById<View>(R.id.select_icon_left).performClick()
        media.findViewById<View>(R.id.select_icon_top).performClick(); AppFlow.idle()
        return AppFlow.next(media)
    }

    /** Waits for the compressions queued so far, then runs their results (and what they post within [ms]). */
    private fun drain(ms: Long = 0) {
        val done = CountDownLatch(1)
        AsyncTask.SERIAL_EXECUTOR.execute { done.countDown() }
        done.await()
        AppFlow.idle(ms)
    }

    /** Opens a setting screen by its "Change" link, picks [choice] and goes back. */
    private fun change(optimize: Activity, link: Int, choice: Int) {
        optimize.findViewById<View>(link).performClick()
        val screen = AppFlow.next(optimize)
        screen.findViewById<View>(choice).performClick()
        @Suppress("DEPRECATION") screen.onBackPressed()
        drain(2500)
        AppFlow.resume(optimize)
    }

    /** Taps Optimize and waits for the result screen; returns the files written. */
    private fun run(optimize: Activity): List<File> {
        val before = out.listFiles().orEmpty().toSet()
        AppFlow.tap(optimize, "Optimize")
        repeat(10) { if (shadowOf(optimize).peekNextStartedActivity() == null) drain() }
        return out.listFiles().orEmpty().filter { it !in before }
    }

    @Test
    fun optimizeChosenPhotosWithPreset() {
        val optimize = optimizer(photos())
        val originals = dcim.listFiles()!!.sumOf { it.length() }
        change(optimize, R.id.tv_change_optimize, R.id.rb_aggressive)
        assertTrue("Scale 0.75x, quality 70%" in AppFlow.texts(optimize))
        val written = run(optimize)
        assertEquals(listOf("a", "b"), written.map { it.name.substringBefore('_') }.sorted())
        assertTrue(written.all { it.extension == "jpg" && it.length() > 0 })
        val result = AppFlow.next(optimize)
        assertEquals(Formatter.formatFileSize(result, originals - written.sumOf { it.length() }), AppFlow.texts(result)[1])
        assertEquals(2, dcim.list()!!.size)
    }

    @Test
    fun deleteOriginalsBranchAndEmptySelection() {
        val media = photos()
        media.findViewById<View>(R.id.select_icon_top).performClick()
        assertNull(shadowOf(media).peekNextStartedActivity())
        val optimize = optimizer(media)
        change(optimize, R.id.tv_change_origin, R.id.origin_radio)
        assertTrue("Delete the original photos" in AppFlow.texts(optimize))
        assertEquals(2, run(optimize).size)
        assertEquals(0, dcim.list()!!.size)
        // Opened again for the same photos, now gone: nothing to optimize.
        val again = AppFlow.start(OptimizePhotoActivity::class.java, optimize.intent)
        assertTrue("0 photos" in AppFlow.texts(again))
        again.findViewById<View>(R.id.tv_change_optimize).performClick()
        assertEquals("Select at least one item", ShadowToast.getTextOfLatestToast())
    }
}
