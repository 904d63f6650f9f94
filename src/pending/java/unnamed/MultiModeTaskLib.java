package unnamed;

// Library branches (Firebase transport event store, ExoPlayer analytics, Remote Config sync) cut
// verbatim from MultiModeTask: nothing in the app reaches them. Not compiled (README: stays out).

final class MultiModeTaskLib {
    // from MultiModeTask (consume):
    @Override
    public void consume(Object output) {
        // Any kind other than 4 or 5 reports a chunk event.
        switch (kind) {
            default:
                AnalyticsSink.EventKey key = (AnalyticsSink.EventKey) first;
                MediaChunk chunk = (MediaChunk) second;
                MediaChunkInfo info = (MediaChunkInfo) third;
                ((AnalyticsSink) output).onChunk(key, chunk, info);
                break;
            case 5:
                AnalyticsSink.EventKey loadKey = (AnalyticsSink.EventKey) first;
                MediaLoadIdGenerator loadIdGenerator = (MediaLoadIdGenerator) second;
                MediaLoadInfo loadInfo = (MediaLoadInfo) third;
                ((AnalyticsSink) output).onLoad(loadKey, loadIdGenerator, loadInfo);
                break;
            case 4:
                AnalyticsSink.EventKey eventKey = (AnalyticsSink.EventKey) first;
                com.google.android.exoplayer2.l format = (com.google.android.exoplayer2.l) second;
                MediaMetadata mediaMetadata = (MediaMetadata) third;
                AnalyticsSink sink = (AnalyticsSink) output;
                // The sink gets start, then metadata, then state 2, all for the same key and
                // format.
                sink.onTrackStart(eventKey, format);
                sink.onTrackMeta(eventKey, format, mediaMetadata);
                sink.onTrackState(eventKey, 2, format);
                break;
        }
    }

    // from MultiModeTask.apply (the default branch):
    void applyDefault(Object input) {
        switch (kind) {
            default:
                EventDatabase eventDatabase = (EventDatabase) first;
                List listOut = (List) second;
                EventSource eventSource = (EventSource) third;
                Cursor cursor = (Cursor) input;
                Objects.requireNonNull(eventDatabase);
                // Columns read: 0 id, 1 name, 2 time, 3 duration, 4 context key, 5 inline bytes, 6
                // optional code, 7 embedded flag.
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean isEmbedded = cursor.getInt(7) != 0;
                    Event.Builder builder = Event.builder();
                    builder.setName(cursor.getString(1));
                    builder.setTime(cursor.getLong(2));
                    builder.setDuration(cursor.getLong(3));
                    if (isEmbedded) {
                        String contextKey = cursor.getString(4);
                        // A NULL key column falls back to DEFAULT_KEY, as in the non-embedded
                        // branch.
                        builder.setPayload(new EventPayload(contextKey == null ? EventDatabase.DEFAULT_KEY : new ContextKey(contextKey), cursor.getBlob(5)));
                    } else {
                        // The payload is stored in separate rows of event_payloads
                        String keyName = cursor.getString(4);
                        final ContextKey payloadKey = keyName == null ? EventDatabase.DEFAULT_KEY : new ContextKey(keyName);
                        SQLiteDatabase database = eventDatabase.getDatabase();
                        String[] cols = new String[]{"bytes"};
                        // Rows are ordered by sequence_num, so the chunks reach unwrap in that
                        // order.
                        final Cursor cursorQuery = database.query("event_payloads", cols, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] payloadBytes = (byte[]) EventDatabase.unwrap(cursorQuery, ByteConverters.BYTES);
                        builder.setPayload(new EventPayload(payloadKey, payloadBytes));
                    }
                    // The code is set only when column 6 is not NULL. Otherwise the builder keeps
                    // its default.
                    if (!cursor.isNull(6)) {
                        Integer num = cursor.getInt(6);
                        ((EventBase.Builder) builder).code = num;
                    }
                    Event event = builder.build();
                    listOut.add(new EventRecord(eventId, eventSource, event));
                }
                return null;
        }
    }

    // from MultiModeTask (then):
    @Override
    public Object then(Task remoteTask) {
        SyncStep step = (SyncStep) this.first;
        Task cachedTask = (Task) this.third;
        Task refreshTask = (Task) this.second;
        Objects.requireNonNull(step);
        // A failed refresh or a null result resolves to false without fetching.
        if (refreshTask.isSuccessful() && refreshTask.getResult() != null) {
            boolean versionCached = false;
            SyncState remote = (SyncState) refreshTask.getResult();
            if (cachedTask.isSuccessful()) {
                SyncState cached = (SyncState) cachedTask.getResult();
                // Equal ids mean the remote state is already cached, so no fetch runs. A failed
                // cached task counts as not cached.
                if (cached != null && remote.id.equals(cached.id)) {
                    versionCached = true;
                }
            }
            if (!versionCached) {
                ResultContinuation continuation = new ResultContinuation(step);
                // The fetch result is mapped by ResultContinuation on step.executor.
                return step.repository.fetch(remote).continueWith(step.executor, continuation);
            }
            return Tasks.forResult(false);
        }
        return Tasks.forResult(false);
    }
}
