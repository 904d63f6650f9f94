// Library branches and dead cases cut from MultiStepCallback.kt (first commit, verbatim; kept out of the build, never compiled).

// from line 10 of the first commit
import com.privetor.sn.fpslienquan.model.enums.MediaVaultType
import com.google.android.gms.tasks.Continuation

// from line 34 of the first commit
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

// from line 159 of the first commit
                // Creates the store on first use.
                if (KvStore.instance == null) {
                    KvStore.instance = KvStore(null)
                }
                val store = KvStore.instance!!

// from line 177 of the first commit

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
