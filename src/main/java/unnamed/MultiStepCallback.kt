/*
 * Implements three callback interfaces whose inputs arrive untyped in first and second and are
 * cast on entry, so a mismatched pairing throws ClassCastException. The Single path emits vault
 * entries. The Completable path is chosen by kind: it either asks ActivityManager to kill the
 * background processes of non-system apps, or deletes files and reports each deletion to the media
 * scanner. The task listener activates the remote config, stores its app config and then runs a
 * callback.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.privetor.sn.fpslienquan.database.AppDatabase
import com.privetor.sn.fpslienquan.model.enums.MediaVaultType
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File
import org.json.JSONObject

// Bundles several small callbacks; [kind] picks the behaviour where one interface serves more than one use.
class MultiStepCallback(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : CompletableOnSubscribe, SingleOnSubscribe<List<MediaFilter>>, OnCompleteListener<Boolean> {
    /**
     * Reads the vault entries of type [second] through [first]'s vault DAO and passes the result
     * straight to [co], even when it is empty.
     */
    override fun subscribe(co: SingleEmitter<List<MediaFilter>>) {
        first as AppDatabase
        second as MediaVaultType
        co.onSuccess(first.appDao().findByType(second))
    }

    override fun subscribe(emitter: CompletableEmitter) {
        when(kind) {
            // kind 1 expects first to be a Context and second an Item whose package is spared.
            1 -> {
                first as Context; second as Item
                val applicationInfos = first.packageManager.getInstalledApplications(PackageManager.GET_META_DATA) as MutableList<ApplicationInfo>

                // Removing through the iterator lets system apps be dropped while the list is
                // walked, without a ConcurrentModificationException.
                val iterator = applicationInfos.iterator()
                while (iterator.hasNext()) {
                    val app = iterator.next()

                    if ((app.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                        iterator.remove()
                    }
                }
                val am = first.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

                for (app in applicationInfos) {
                    // The calling app's own package and the package of second are never killed.
                    if (app.packageName == first.packageName) continue
                    if (app.packageName == second.packageName) continue

                    am.killBackgroundProcesses(app.packageName)
                }
                emitter.onComplete()
            }
            else -> {
                // Any other kind expects first to be the list of FileItem and second the Context
                // that sends the broadcasts.
                @Suppress("UNCHECKED_CAST")
                first as List<FileItem>; second as Context
                first.forEach {
                    File(it.path.toString()).path.run {
                        val file = File(this)
                        // Only a file that existed and was actually deleted triggers a scan
                        // broadcast; missing or undeletable files are skipped silently.
                        if (file.exists() && file.delete()) {
                            Uri.fromFile(file).also {
                                second.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                                    data = it
                                })
                            }
                        }
                    }
                }
                // Completes even when some deletions failed; this path never emits an error.
                emitter.onComplete()
            }
        }
    }

    override fun onComplete(task: Task<Boolean>) {
        @Suppress("UNCHECKED_CAST")
        first as RemoteConfigDefaults;  second as () -> Unit
        // isComplete is also true for failed or cancelled tasks, so activation is attempted
        // whatever the outcome of the fetch.
        if (task.isComplete) {
            first.config?.activate()
            // A null config fails at !! and a non-JSON value throws JSONException; both land in
            // the catch and leave the stored value untouched.
            try {
                // create json object from content
                val jsonObject = first.config!!.getString("app_config")
                    .let { JSONObject(it) }
                val store = KvStore.getInstance()
                val string = jsonObject.toString()
                // Passing through AdsConfig means only the fields it maps are written under
                // "key_app_config".
                val appConfig: AdsConfig = Gson().fromJson(string, AdsConfig::class.java)
                store.mmkv.putString("key_app_config", Gson().toJson(appConfig))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // second runs after every completion, including when parsing fails or the task is
        // incomplete.
        second.invoke()
    }
}
