// Library branches and dead cases cut from CallbackTask.kt (first commit, verbatim; kept out of the build, never compiled).

// from line 45 of the first commit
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


// from line 95 of the first commit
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


// from line 362 of the first commit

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
