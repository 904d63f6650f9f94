package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import com.privetor.sn.fpslienquan.model.FileFps
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterActivity
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterBoostActivity
import com.privetor.sn.fpslienquan.ui.result.ResultActivity
import com.google.android.exoplayer2.PlaybackException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.HashMap

/**
 * Shared callback whose behaviour is selected by [kind].
 */
class CallbackTask(val first: Any?, val second: Any?, val kind: Int) :
    cd0<Any?, Any?>, ao, CompletionHandler.Listener, eo1<Any?>, ws1.ooooooo<Any?>, hj1.a<Any?, Any?>,
    ut0.ooooooo<Any?>, ut0.a<Any?> {

    /**
     * Reports the first FileFps whose nameLowerFps contains the search text. When none matches, a
     * new empty FileFps is passed to onSuccess instead of null.
     */
    override fun OOOoooo(co: co1<Any?>) {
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

    override fun OOooooo(): Any? {
        // Kind 7 returns the lookup result for the context. Any other kind hands the events to the
        // owner and returns null.
        when(kind) {
            7 -> {
                val owner: g02 = first as g02
                val eventContext: xx1 = second as xx1
                return owner.oOooooo.ooOoooO(eventContext)
            }
            else -> {
                val owner: g02 = first as g02
                val events: Iterable<k81> = second as Iterable<k81>
                owner.oOooooo.OooOooo(events)
                return null
            }
        }
    }

    override fun onComplete() {
        when(kind) {
            3 -> {
                val gameBooster: GameBooster = first as GameBooster
                val gameBoosterActivity: GameBoosterActivity = second as GameBoosterActivity
                Intent(gameBoosterActivity, GameBoosterBoostActivity::class.java).apply {
                    // Cleared before gameBooster is passed to wf0 below, so that call sees
                    // cachedData as null.
                    gameBooster.cachedData = null
                    putExtra(
                        "extra_data",
                        wf0().oOOoooo(
                            gameBooster,
                            GameBooster::class.java
                        )
                    )
                    // The boost screen is started before this activity finishes.
                    gameBoosterActivity.startActivity(this)
                    gameBoosterActivity.finish()
                }
            }
            else -> {
                // Any kind other than 3 closes the result data and then finishes the result
                // screen.
                val data: ResultData = first as ResultData
                val resultActivity: ResultActivity = second as ResultActivity
                data.onClose()
                resultActivity.finish()
            }
        }
    }

    override fun Ooooooo(o: Any?) {
        when(kind) {
            10 -> {
                val videoTrack = first as a91
                val mappedTrack = second as sw1
                val listener = o as com.google.android.exoplayer2.v.b
                com.google.android.exoplayer2.i.OooooOo
                videoTrack.apply {
                    listener.onTracksChanged(
                        this.OOOoooo,
                        mappedTrack
                    )
                }
            }
            12 -> {
                val eventTime =  first as z5.ooooooo
                val playbackException = second as PlaybackException
                val componentListener = o as z5
                eventTime.apply {
                    componentListener.OoOooOo(
                        this,
                        playbackException
                    )
                }
            }
            13 -> {
                val eventTime =  first as z5.ooooooo
                val positionInfo = second as com.google.android.exoplayer2.e0
                val componentListener = o as z5
                eventTime.apply {
                    componentListener.OOOOoOo(
                        this,
                        positionInfo
                    )
                }
            }
            else -> {
                val eventTime = first as z5.ooooooo
                val ex = second as Exception
                val componentListener = o as z5
                eventTime.apply {
                    componentListener.oOOOOOo(
                        this,
                        ex
                    )
                }
            }
        }
    }

    override fun apply(o: Any?): Any? {
        when(kind) {
            0 -> {
                val mSelectBuilder: ac.a = first as ac.a
                val cd: cd0<Any?, Any?> = second as cd0<Any?, Any?>
                val supportSQLiteStatement: rs1 = (o as ps1).oooOOoo(mSelectBuilder.OooOooo)
                var i: Int = 0
                while (i < mSelectBuilder.oOoOooo.size) {
                    val arg: Any? = mSelectBuilder.oOoOooo[i]
                    // SQL parameters are numbered from 1, so the argument at list position 0 binds
                    // to index 1.
                    val index = i + 1
                    // Only null, Long, Double, String and ByteArray bind anything. Values of other
                    // types leave that index untouched.
                    if (arg == null) {
                        supportSQLiteStatement.ooooooO(index)
                    } else if (arg is Long) {
                        supportSQLiteStatement.OOOooOo(index, arg)
                    } else if (arg is Double) {
                        supportSQLiteStatement.oOoOOoo(index, arg)
                    } else if (arg is String) {
                        supportSQLiteStatement.OoooOoo(index, arg)
                    } else if (arg is ByteArray) {
                        supportSQLiteStatement.OOOOoOo(index, arg)
                    }
                    i = index
                }
                // The statement reaches cd only after every argument has been bound.
                return cd.apply(supportSQLiteStatement)
            }
            else -> {
                val h: hj1 = first as hj1
                val eventContext: xx1 = second as xx1
                val query: SQLiteDatabase = o as SQLiteDatabase
                hj1.oOOOooo
                // EventsCallbackTask fills this list with the rows read below. Entries that have
                // metadata are replaced in place later on.
                val eventIdsForPriority = ArrayList<Any>()
                val l = h.OoOoOoo(query, eventContext)
                // Without a context id no events are read and the list stays empty.
                if (l != null) {
                    hj1.oOOOOoo(
                        query.query(
                            "events",
                            arrayOf(
                                "_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding",
                                "payload", "code", "inline"
                            ),
                            "context_id = ?",
                            arrayOf(l.toString()),
                            null as String?,
                            null as String?,
                            null as String?,
                            h.ooOOooo.oOooooo().toString()
                        ),
                        EventsCallbackTask(h, eventIdsForPriority, eventContext, 3)
                    )
                }
                val metadataMap = HashMap<Any?, Any?>()
                // Event ids are written into the SQL text rather than bound. For ids 4, 7 and 9
                // this gives "event_id IN (4,7,9)".
                val sb = StringBuilder("event_id IN (")
                var j = 0
                while (j < eventIdsForPriority.size) {
                    sb.append((eventIdsForPriority[j] as k81).Ooooooo())
                    // A comma goes only between ids, never after the last one.
                    if (j < eventIdsForPriority.size - 1) {
                        sb.append(',')
                    }
                    j += 1
                }
                sb.append(')')
                hj1.oOOOOoo(
                    query.query(
                        "event_metadata",
                        arrayOf("event_id", "name", "value"),
                        sb.toString(),
                        null as Array<String?>?,
                        null as String?,
                        null as String?,
                        null as String?
                    ),
                    MetadataCallbackTask(metadataMap, 22)
                )
                // listIterator().set replaces each entry in place, so list order is kept. Entries
                // without metadata stay as they were.
                val iterator = eventIdsForPriority.listIterator()
                while (iterator.hasNext()) {
                    val k = iterator.next() as k81
                    if (metadataMap.containsKey(k.Ooooooo())) {
                        val event = k.ooooooo()
                        val builder: b40.ooooooo = event.OooOooo()
                        val metadata = metadataMap.get(k.Ooooooo()) as Set<hj1.b>
                        for (entry in metadata) {
                            builder.ooooooo(entry.ooooooo, entry.Ooooooo)
                        }

                        // The rebuilt entry keeps the original id and k.oOooooo(); only the event
                        // part is rebuilt with the metadata.
                        iterator.set(
                            de(
                                k.Ooooooo(),
                                k.oOooooo(),
                                builder.Ooooooo()
                            )
                        )
                    }
                }
                return eventIdsForPriority
            }
        }
    }

    @Throws(IOException::class)
    override fun oOooooo(xn1: xn) {
        when(kind) {
            2 -> {
                val listSelected: List<*> = first as List<*>
                val hashMap: HashMap<Any?, Any?> = second as HashMap<Any?, Any?>
                for(item in listSelected) {
                    // A selected group removes its whole entry by key.
                    if (item is ItemGroup) {
                        hashMap.remove(item.key)
                    }

                    // A selected item is removed from its group. The group key is dropped when
                    // that group is absent, has no item list, or is left empty.
                    if (item is GroupItem) {
                        var groupItem: GroupItem = item
                        var chatFromHash: ItemGroup? = hashMap.get(groupItem.groupKey) as ItemGroup?
                        chatFromHash?.items?.remove(item)
                        if (chatFromHash?.items == null || chatFromHash.items!!.size == 0) {
                            hashMap.remove(groupItem.groupKey)
                        }
                    }
                }
                xn1.onComplete()
            }
            1 -> {
                val context = first as Context
                val fc = second as (Int) -> Unit
                val activityManager: ActivityManager = context.getSystemService("activity") as ActivityManager
                val appsRem: List<AppInfo> = AppUtils.getAppList(context)
                // Integer division spreads 5000 steps across the apps. With 10 apps, one app is
                // killed every 500 steps.
                val processPerAppRam: Int = 5000 / appsRem.size
                var appCount = 0
                var index: Int = 0
                var result = 0
                var i = 0
                while (i < 5000) {
                    appCount++
                    if (appCount == processPerAppRam) {
                        activityManager.killBackgroundProcesses(appsRem[index].packageName)
                        if (++index > appsRem.size) {
                            i = appsRem.size - 1
                        }
                        appCount = 0
                    }

                    // Progress as a whole percent, so step 2500 gives 50. fc is called only when
                    // the percent changes.
                    val progressResult = (i / 5000f * 100).toInt()
                    if (progressResult != result) {
                        fc.invoke(progressResult)
                        result = progressResult
                    }

                    // Pause per step depends on progress: below 20 sleeps 2 ms, 21 to 49 sleeps 5
                    // ms, 51 to 89 sleeps 1 ms, above 90 sleeps 5 ms. At exactly 20, 50 and 90
                    // there is no pause.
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

                xn1.onComplete()
            }
            else -> {
                val context = first as Context
                val fileCopyPath = second as File
                // The destination name is fixed. FileOutputStream truncates an existing file, so
                // an earlier copy is overwritten.
                val file = File(StorageUtils.getStorageDir(context), "60FPSWhiteList.bytes")
                println(file.createNewFile())
                val `in`: InputStream = FileInputStream(fileCopyPath)
                val out: OutputStream = FileOutputStream(file)
                val buffer = ByteArray(1024)
                var read: Int
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                while (`in`.read(buffer).also { read = it } != -1) {
                    out.write(buffer, 0, read)
                }
                `in`.close()
                out.close()
                // The source is deleted only after both streams are closed. The delete result is
                // printed, not checked.
                println(fileCopyPath.delete())
                xn1.onComplete()
            }
        }
    }

    /**
     * Passes v to the listener together with the flags combined with t.OoOOooo through z5.a.
     */
    override fun ooOoooo(o: Any?, flags: b80) {
        val t: t5 = first as t5
        val v: com.google.android.exoplayer2.v = second as com.google.android.exoplayer2.v
        val listener  = o as z5
        t.apply {
            listener.ooOoooO(
                v,
                z5.a(flags, this.OoOOooo)
            )
        }
    }
}
