package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.privetor.sn.fpslienquan.model.enums.MediaVaultType
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.io.File
import java.util.Date
import org.json.JSONObject

// Bundles several small callbacks; [kind] picks the behaviour where one interface serves more than one use.
class MultiStepCallback(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : ExceptionCallback, CompletableTask, SingleTask, OnCompleteListener<Any>, SyncGuard.CriticalSection, EventStore.Function, ListenerGroup.Event, ValueChannel.Listener, Continuation<Any, Any> {
    /**
     * Reads the vault entries of type [second] through [first]'s repository and passes the result
     * straight to [co], even when it is empty.
     */
    override fun subscribe(co: SuccessCallback) {
        first as Emitter
        second as MediaVaultType
        co.onSuccess(first.repository.mediaVaultDao().getByType(second))
    }

    override fun execute(): Any {
        first as EventUploader
        second as EventContext
        return first.store.hasPendingEvents(second)
    }

    /**
     * Kind 7 forwards one playback event. Any other kind reports audio enabled first and then
     * decoder enabled, with 1 as the middle argument.
     */
    override fun invoke(o: Any) {
        when(kind) {
            7 -> {
                first as PlaybackListener.EventInfo; second as com.google.android.exoplayer2.u
                (o as PlaybackListener).onPlaybackEvent(first, second)
            }
            else -> {
                first as PlaybackListener.EventInfo; second as DecoderStats
                (o as PlaybackListener).onAudioEnabled(first, second)
                (o as PlaybackListener).onDecoderEnabled(first, 1, second)
            }
        }
    }

    /**
     * Kind 0 runs [first] as SQL with [second] as bind arguments and yields null. Other kinds
     * yield whether [second]'s context has at least one stored event.
     */
    override fun apply(o: Any): Any? {
        return when(kind) {
            0 -> {
                first as String; second as Array<Any?>
                (o as SqlDatabase).execSQL(first, second)
                return null
            }
            else -> {
                first as EventStore; second as EventContext
                (o as SQLiteDatabase).let { db ->
                    val ctxId = first.getContextId(db, second)
                    // A context with no id cannot have events, so the query is skipped and false
                    // is returned.
                    if (ctxId == null) false
                    else {
                        EventStore.tryWithCursor(first.getDatabase().rawQuery(
                                "SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(ctxId.toString()),
                        ), CursorChecks.HAS_ROW)
                    }
                }
            }
        }
    }

    override fun onValue(sa: ProvidedValue) {
        first as ValueChannel.Listener; second as ValueChannel.Listener
        first.onValue(sa); second.onValue(sa)
    }

    /**
     * Kind 1 kills background processes of installed apps. Any other kind deletes the listed files
     * and asks for a media rescan of each.
     */
    override fun subscribe(xn1: CompletableCallback) {
        when(kind) {
            1 -> {
                first as Context; second as Item
                val applicationInfos = first.packageManager.getInstalledApplications(PackageManager.GET_META_DATA) as MutableList<ApplicationInfo>

                val iterator = applicationInfos.iterator()
                while (iterator.hasNext()) {
                    val app = iterator.next()

                    // System apps are removed first, so killBackgroundProcesses is never called
                    // for them.
                    if ((app.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                        iterator.remove()
                    }
                }
                val am = first.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

                for (app in applicationInfos) {
                    // Skips this app's own package and the package of [second].
                    if (app.packageName == first.packageName) continue
                    if (app.packageName == second.packageName) continue

                    am.killBackgroundProcesses(app.packageName)
                }
                xn1.onComplete()
            }
            else -> {
                first as List<FileItem>; second as Context
                first.forEach {
                    File(it.path.toString()).path.run {
                        val file = File(this)
                        // Only files that existed and were actually deleted are broadcast. Missing
                        // or undeletable files are skipped without error.
                        if (file.exists() && file.delete()) {
                            Uri.fromFile(file).also {
                                second.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                                    data = it
                                })
                            }
                        }
                    }
                }
                // Completes in every case, even if some deletions failed.
                xn1.onComplete()
            }
        }
    }

    /**
     * Activates and caches "app_config" only when the task is complete. [second] runs in every
     * case, including after a parse failure.
     */
    override fun onComplete(task: Task<Any>) {
        first as RemoteConfigManager;  second as Action
        if (task.isComplete) {
            first.remoteConfig?.activate()
            try {
                // create json object from content
                val jsonObject = first.remoteConfig!!.getString("app_config")
                    .let { JSONObject(it) }
                // Creates the store on first use.
                if (KvStore.instance == null) {
                    KvStore.instance = KvStore(null)
                }
                val store = KvStore.instance!!
                val string = jsonObject.toString()
                // Passing through AppConfig means only the fields it maps are written under
                // "key_app_config".
                val appConfig: AppConfig = JsonSerializer().fromJson(string, AppConfig::class.java)
                store.mmkv.putString("key_app_config", JsonSerializer().toJson(appConfig))
            } catch (e: Exception) {
                // A missing or malformed config is logged and ignored, and the stored value is
                // left as it was.
                e.printStackTrace()
            }
        }
        second.invoke()
    }

    /**
     * Fails [first] with [e] when one is given, otherwise completes it with [second]. The try
     * variants do not throw if [first] is already completed.
     */
    override fun completeWithException(e: Exception?) {
        first as TaskCompletionSource<Any>
        if (e != null) {
            first.trySetException(e)
        } else {
            first.trySetResult(second)
        }
    }

    /**
     * Records the fetch outcome. Success writes -1 plus the time from [second], throttling writes
     * 2, and any other failure writes 1.
     */
    @Throws(java.lang.Exception::class)
    override fun then(task: Task<Any>): Any {
        first as ConfigFetchHandler; second as Date
        if (task.isSuccessful) {
            val metadata = first.frcMetadata
            // The write happens under frcInfoLock so it does not interleave with other updates
            // made under the same lock.
            synchronized(metadata.frcInfoLock) {
                metadata.frcMetadata.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", second.time).apply()
            }
        } else {
            val exception = task.exception
            // A failed task with no exception leaves the stored status unchanged.
            if (exception != null) {
                if (exception is FirebaseRemoteConfigFetchThrottledException) {
                    val metadata = first.frcMetadata
                    synchronized(metadata.frcInfoLock) {
                        metadata.frcMetadata.edit().putInt("last_fetch_status", 2).apply()
                    }
                } else {
                    val metadata = first.frcMetadata
                    synchronized(metadata.frcInfoLock) {
                        metadata.frcMetadata.edit().putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }
        // Returns the task itself, so the next step receives the original result or failure.
        return task
    }
}
