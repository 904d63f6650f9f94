/*
 * Runs one of several background jobs or UI follow-ups, chosen by which RxJava or listener entry
 * point is called and by kind, with first and second cast to the types that path expects. A
 * mismatched kind and argument pair fails with a ClassCastException at the first cast. The Single
 * path looks up a FileFps by name. onComplete either opens the booster screen or binds a feature.
 * The Completable path prunes a junk map, kills background processes while reporting progress, or
 * copies a file into the game's data folder.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Environment
import com.google.gson.Gson
import com.privetor.sn.fpslienquan.model.FileFps
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterActivity
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterBoostActivity
import com.privetor.sn.fpslienquan.ui.result.ResultActivity
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.HashMap

/**
 * Shared callback whose behaviour is selected by [kind].
 */
class CallbackTask(val first: Any?, val second: Any?, val kind: Int) :
    CompletableOnSubscribe, BaseActivity.OnCompleteListener2, SingleOnSubscribe<FileFps> {

    /**
     * Takes first as the list and second as the search text, and emits the first entry whose
     * nameLowerFps contains that text; the match is case sensitive. When nothing matches, a new
     * empty FileFps is emitted through onSuccess rather than an error.
     */
    override fun subscribe(co: SingleEmitter<FileFps>) {
        @Suppress("UNCHECKED_CAST")
        val fpsList: List<FileFps> = first as List<FileFps>
        val fpsSearch: String = second as String
        var fileFound = FileFps()
        for (file in fpsList) {
            if (file.nameLowerFps.contains(fpsSearch)) {
                fileFound = file
                break
            }
        }
        co.onSuccess(fileFound)
    }

    override fun onComplete() {
        when(kind) {
            3 -> {
                val gameBooster: Item = first as Item
                val gameBoosterActivity: GameBoosterActivity = second as GameBoosterActivity
                Intent(gameBoosterActivity, GameBoosterBoostActivity::class.java).apply {
                    // Cleared before gameBooster is serialized below, so the JSON carries no
                    // icon.
                    gameBooster.icon = null
                    // Gson serializes by the declared Item type, and the activity that receives it
                    // reads the item back from the extra_data key.
                    putExtra(
                        "extra_data",
                        Gson().toJson(
                            gameBooster,
                            Item::class.java
                        )
                    )
                    // Finishing right after the launch means back navigation from the boost screen
                    // skips gameBoosterActivity.
                    gameBoosterActivity.startActivity(this)
                    gameBoosterActivity.finish()
                }
            }
            else -> {
                // Any kind other than 3 opens the chosen feature and then finishes the result
                // screen.
                val data: BaseFeature = first as BaseFeature
                val resultActivity: ResultActivity = second as ResultActivity
                data.bind()
                resultActivity.finish()
            }
        }
    }

    @Throws(IOException::class)
    override fun subscribe(emitter: CompletableEmitter) {
        when(kind) {
            2 -> {
                val listSelected: List<*> = first as List<*>
                @Suppress("UNCHECKED_CAST")
                val hashMap: HashMap<String?, AppJunkInfo> = second as HashMap<String?, AppJunkInfo>
                // Entries that are neither AppJunkInfo nor PendingAction are ignored.
                for(item in listSelected) {
                    // A selected group removes its whole entry by key; the map is keyed by the
                    // package id, which AppJunkInfo keeps in appName.
                    if (item is AppJunkInfo) {
                        hashMap.remove(item.appName)
                    }

                    // A selected item is removed from its group, found by the package id the item
                    // keeps in packageName. The group key is dropped when that group is absent or is
                    // left empty.
                    if (item is PendingAction) {
                        var groupItem: PendingAction = item
                        var chatFromHash: AppJunkInfo? = hashMap.get(groupItem.packageName)
                        chatFromHash?.items?.remove(item)
                        // The null check covers both a missing group and a group without an item
                        // list, so the key is removed in either case.
                        if (chatFromHash?.items == null || chatFromHash.items.size == 0) {
                            hashMap.remove(groupItem.packageName)
                        }
                    }
                }
                // The map is changed in place, so the caller sees the pruned map once this
                // completes.
                emitter.onComplete()
            }
            1 -> {
                val context = first as Context
                @Suppress("UNCHECKED_CAST")
                val fc = second as (Int) -> Unit
                val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // The installed apps that are not system apps.
                val appsRem: List<ApplicationInfo> = context.packageManager.getInstalledApplications(0)
                    .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
                // Spreads the kills across the 5000 steps. With 3 apps this is 1666, so kills fall
                // on steps 1666, 3332 and 4998.
                val processPerAppRam: Int = 5000 / appsRem.size
                var appCount = 0
                var index: Int = 0
                var result = 0
                var i = 0
                while (i < 5000) {
                    appCount++
                    if (appCount == processPerAppRam) {
                        activityManager.killBackgroundProcesses(appsRem[index].packageName)
                        // index is clamped to the last app, so extra intervals left by rounding
                        // kill that app again instead of going out of range.
                        if (++index >= appsRem.size) {
                            index = appsRem.size - 1
                        }
                        appCount = 0
                    }

                    // i runs from 0 to 4999, so progress goes from 0 to 99. fc is called only when
                    // the whole percent changes, about 100 times.
                    val progressResult = (i / 5000f * 100).toInt()
                    if (progressResult != result) {
                        fc.invoke(progressResult)
                        result = progressResult
                    }

                    // Delay per step by percent: below 20 sleeps 2 ms, 21 to 49 sleeps 5 ms, 51 to
                    // 89 sleeps 1 ms, 91 to 99 sleeps 5 ms. At exactly 20, 50 and 90 there is no
                    // sleep.
                    try {
                        if (result < 20) {
                            Thread.sleep(2)
                        } else if (result <= 20 || result > 49) {
                            if (result <= 50 || result > 89) {
                                if (result > 90) {
                                    Thread.sleep(5)
                                }
                            } else {
                                Thread.sleep(1)
                            }
                        } else {
                            Thread.sleep(5)
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    i++
                }

                emitter.onComplete()
            }
            else -> {
                val context = first as Context
                val fileCopyPath = second as File
                // The target is 60FPSWhiteList.bytes inside Android/data/<game package> on
                // external storage. The package comes from LienQuanPresenterImpl.gamePackage.
                val file = File(File(Environment.getExternalStorageDirectory(), "Android/data/" + LienQuanPresenterImpl.gamePackage(context)), "60FPSWhiteList.bytes")
                // createNewFile returns false if the file already exists, and FileOutputStream
                // then overwrites its contents either way.
                println(file.createNewFile())
                val `in`: InputStream = FileInputStream(fileCopyPath)
                // The nested use blocks close both streams even when a read or write throws.
                `in`.use {
                    val out: OutputStream = FileOutputStream(file)
                    out.use {
                        val buffer = ByteArray(1024)
                        var read: Int
                        while (`in`.read(buffer).also { read = it } != -1) {
                            out.write(buffer, 0, read)
                        }
                    }
                }
                // The source is deleted only after the copy finishes, so an exception during
                // copying leaves it in place.
                println(fileCopyPath.delete())
                emitter.onComplete()
            }
        }
    }
}
