package com.privetor.sn.fpslienquan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.mmkv.MMKV
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import unnamed.KvStore
import java.time.Duration

/**
 * Drives the program as a user would, from the launcher: starts an activity, lets its timers and
 * background work run, and follows the screen it opens next. Each step prints what the screen shows.
 */
object AppFlow {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Singletons of an earlier test's application are dropped; background Rx work runs in place; the
     * app's uid maps to its package and there is a shared storage folder, as on a device.
     */
    fun reset() {
        KvStore.instance = null
        controllers.clear()
        beforeCreate = {}
        // The folder outlives a test in the same JVM: each test starts with it empty.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").apply { deleteRecursively(); mkdirs() }.toPath())
        unnamed.InterstitialAdManager.instance = null
        shadowOf(app.packageManager).setPackagesForUid(android.os.Process.myUid(), app.packageName)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    fun store(): MMKV = KvStore.getInstance().mmkv

    /** Runs on each screen before it is created (its own system services, e.g. storage stats, get their input). */
    var beforeCreate: (Activity) -> Unit = {}

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        val controller: ActivityController<T> = Robolectric.buildActivity(cls, intent).also { beforeCreate(it.get()) }.setup()
        controllers[controller.get()] = controller
        idle()
        return controller.get().also { print(it) }
    }

    private val controllers = HashMap<Activity, ActivityController<*>>()

    /** [activity] comes back to the front (onPause, onResume), as when the screen it opened closes. */
    fun resume(activity: Activity) {
        controllers.getValue(activity).pause().resume()
        idle()
        print(activity)
    }

    /** [activity] goes to the background and is closed (onPause, onStop, onDestroy). */
    fun close(activity: Activity) {
        controllers.getValue(activity).pause().stop().destroy()
        idle()
    }

    /** Runs what is due on the main looper within the given time (animations, delays). */
    fun idle(millis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        if (millis > 0) looper.idleFor(Duration.ofMillis(millis))
    }

    /** Opens the screen that [from] started last, as the system would. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            ?: error("${from.javaClass.simpleName} opened no screen")
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Launcher -> Splash -> Home, for a user who has been through onboarding before. */
    fun openHome(): Activity {
        reset()
        store().encode("is_first_open_new_new", false)
        val splash = start(com.privetor.sn.fpslienquan.ui.splash.SplashActivity::class.java)
        idle(3000)
        return next(splash).also { idle(1000); print(it) }
    }

    /** Taps what shows [text]: the nearest view up the tree that takes clicks (in a list row, the row's clickable part). */
    fun tap(activity: Activity, text: String) {
        fun find(v: View, hit: (View) -> Boolean): View? = if (hit(v)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), hit) } }
        var v = find(activity.window.decorView) { it.isShown && it is TextView && it.text.toString() == text }
            ?: error("no '$text' on ${activity.javaClass.simpleName}")
        while (!v.hasOnClickListeners() && v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        (find(v) { it.hasOnClickListeners() } ?: error("'$text' takes no click")).performClick()
        idle()
    }

    /** The simple name of the screen [from] started last (taken off the queue, as [next] does). */
    fun opened(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className?.substringAfterLast('.')

    /** The shared storage folder as the phone's primary volume (built-in: no fs uuid). */
    fun primaryVolume() = shadowOf(app.getSystemService(android.os.storage.StorageManager::class.java)).addStorageVolume(
        org.robolectric.shadows.StorageVolumeBuilder("primary", android.os.Environment.getExternalStorageDirectory(), "Phone",
            android.os.Process.myUserHandle(), "mounted").setIsPrimary(true).setFsUuid(null).build())

    /** Installs a user app (not running in the stopped state) with the given label. */
    fun install(pkg: String, label: String) {
        val info = android.content.pm.ApplicationInfo().apply { packageName = pkg; processName = pkg; nonLocalizedLabel = label }
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = pkg; applicationInfo = info })
    }

    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName}: ${texts(activity).joinToString(" | ")}")
    }
}
