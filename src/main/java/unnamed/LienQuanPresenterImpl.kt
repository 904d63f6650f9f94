package unnamed

import android.content.Context
import android.os.Build
import com.privetor.sn.fpslienquan.model.FileFps
import com.privetor.sn.fpslienquan.ui.lq.LienQuan60FpsActivity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import java.io.File

/**
 * The 60 FPS flow behind the screen: the config list from the API, the entry for this device
 * model, its download, and the copy into the game's Android/data folder. The screen's progress
 * animation (CallbackRouter case 15) runs on it too.
 */
class LienQuanPresenterImpl(val view: LienQuan60FpsActivity) : LienQuanPresenter {
    /** Set when the screen is destroyed; the animation stops and late results are dropped. */
    @JvmField
    var destroyed = false

    /** The pending API request, cancelled when the screen is destroyed. */
    @JvmField
    var handle: Call<MutableList<FileFps>>? = null

    /** The running Rx steps, disposed with the screen. */
    @JvmField
    val disposables = CompositeDisposable()

    /** The screen while it is open, null once it is destroyed. */
    val listener: LienQuan60FpsActivity?
        get() = if (destroyed) null else view

    override fun onConfigsLoaded(configs: List<FileFps>) {
        disposables.add(Single.create(CallbackTask(configs, Build.MODEL.lowercase(), 0))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ found ->
                val url = (found as FileFps).urlFps
                if (url.isNullOrEmpty()) listener?.advanceWithPrimary() else download(url)
            }, { listener?.advanceWithPrimary() }))
    }

    private fun download(url: String) {
        val task = DownloadTask(DownloadRequest(url, view.cacheDir.path, FILE_NAME))
        task.callback = ActivityDownloadCallback(this)
        task.start()
    }

    /** The downloaded config goes into the game's folder: through SAF from Android 11 on. */
    fun onDownloaded(file: File) {
        val activity = listener ?: return
        val copy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Completable.create(MultiModeTask(this, activity, file, 2))
        } else {
            Completable.create(CallbackTask(activity, file, 0))
        }
        copy.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FpsActivityObserver(this))
    }

    companion object {
        const val FILE_NAME = "60FPSWhiteList.bytes"
        private val GAME_PACKAGES = listOf(
            "com.garena.game.kgvn", "com.ngame.allstar.eu", "com.garena.game.kgid",
            "com.tencent.ngjp", "com.garena.game.kgth", "com.garena.game.kgtw"
        )

        /** The installed Liên Quân / AoV edition (the Vietnamese one when none is found). */
        @JvmStatic
        fun gamePackage(context: Context): String =
            GAME_PACKAGES.firstOrNull { AppUtils.isAppInstalled(context, it) } ?: GAME_PACKAGES[0]
    }
}
