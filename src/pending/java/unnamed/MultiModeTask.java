package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import com.privetor.sn.fpslienquan.ui.lq.LienQuan60FpsActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * One object serves several callback interfaces. kind picks the branch and fixes the types first,
 * second and third must hold, so a mismatched kind fails with ClassCastException.
 */
public final class MultiModeTask implements Consumer, Mapper, EventDatabase.Action, CompletableOnSubscribe, Continuation {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiModeTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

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

    @Override
    public Object apply(Object input) {
        // kind 0 maps one ApplicationInfo to a JunkCleanAppItem. Every other kind fills the list
        // in second from the cursor and returns null.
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
            case 0:
                PackageManager pm = (PackageManager) first;
                Context context = (Context) second;
                CachedAppScanner scanner = (CachedAppScanner) third;
                ApplicationInfo app = (ApplicationInfo) input;
                JunkCleanAppItem item = new JunkCleanAppItem();
                try {
                    item.label = pm.getApplicationLabel(app).toString();
                    item.icon = pm.getApplicationIcon(app);
                    File file = context.getExternalFilesDir(null);
                    // If the external files path has no "/Android", indexOf returns -1 and
                    // substring throws. A null files dir also throws. Both end in the empty item
                    // below.
                    String rootPath = file.getPath().substring(0, file.getPath().indexOf("/Android"));
                    // Builds <storage root>/Android/data/<package>/cache for the scanned app.
                    String basePath = rootPath + "/Android/data" + "/" + app.packageName;
                    File cacheDir = new File(basePath, "cache");
                    List pathsList = scanner.collectFilePaths(context, new ArrayList(), cacheDir.getPath());
                    long sizeSum = 0L;
                    Iterator it = pathsList.iterator();
                    while (it.hasNext()) {
                        // File.length() returns 0 for a path that no longer exists, so such files
                        // add nothing.
                        sizeSum += new File((String) it.next()).length();
                    }
                    item.totalSize = sizeSum;
                    item.paths = pathsList;
                } catch (Exception unused) {
                    // Any failure (label, icon, path or scan) yields a fresh empty item rather
                    // than a partly filled one.
                    item = new JunkCleanAppItem();
                }
                return item;
        }
    }

    @Override
    public void subscribe(CompletableEmitter completion) throws UnknownHostException {
        // kind 1 runs a ping. Every other kind copies file into the caller's Android/data folder
        // through the document tree.
        switch (kind) {
            case 1:
                // first is the GameBoosterViewModel that asked for the status.
                Context context = (Context) this.second;
                Function1<RamModel, Unit> onRamValue = (Function1<RamModel, Unit>) this.third;
                // A failed lookup throws UnknownHostException out of execute.
                InetAddress dest = InetAddress.getByName("google.com");
                MemoryReporter reporter = new MemoryReporter(context, onRamValue);
                PingTask task = new PingTask(dest, reporter);
                // Sets a 1000 ms limit, then runs the ping on the calling thread.
                task.timeoutMs = 1000;
                task.run();
                break;
            default:
                LienQuanPresenterImpl holder = (LienQuanPresenterImpl) this.first;
                Context callerContext = (Context) this.second;
                File file = (File) this.third;
                Objects.requireNonNull(holder);
                // Tree rooted at primary:Android/data. The parent is the installed game's package
                // folder, and the target is 60FPSWhiteList.bytes inside it.
                Uri treeUri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data");
                Uri parentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, LienQuanPresenterImpl.gamePackage(callerContext));
                Uri fileUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, LienQuanPresenterImpl.gamePackage(callerContext) + "/60FPSWhiteList.bytes");
                // Remove any previous copy of the file before writing a new one
                DocumentFile handleDel = DocumentFile.fromSingleUri(callerContext, fileUri);
                // Delete failures are swallowed, including a file that is not there, so the copy
                // still goes ahead.
                try {
                    DocumentFile entryDel = handleDel;
                    try {
                        DocumentsContract.deleteDocument(callerContext.getContentResolver(), entryDel.getUri());
                    } catch (Exception unused) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DocumentFile parentHandle = DocumentFile.fromSingleUri(callerContext, parentUri);
                // Without the package folder nothing is written and completion is not called. Only
                // the activity is advanced.
                if (parentHandle.exists()) {
                    DocumentFile entry = parentHandle;
                    Context ctx = callerContext;
                    Uri parentDocumentUri = entry.getUri();
                    Uri nestedUri = null;

                    DocumentFile checkHandle = null;
                    try {

                        // If creation fails, checkHandle stays null. The dereference below then
                        // throws inside the copy's try and takes the error path.
                        nestedUri = DocumentsContract.createDocument(ctx.getContentResolver(), parentDocumentUri, "", "60FPSWhiteList.bytes");
                        Uri finalUri = nestedUri;
                        if (finalUri != null) {
                            Context entryContext = callerContext;
                            checkHandle = DocumentFile.fromSingleUri(entryContext, finalUri);
                        }
                    } catch (Exception unused) {
                    }
                    try {
                        OutputStream out = callerContext.getContentResolver().openOutputStream(checkHandle.getUri());
                        FileInputStream fileInputStream = new FileInputStream(file);
                        byte[] buf = new byte[1024];
                        // Copies in 1024-byte blocks until read returns -1.
                        while (true) {
                            int len = fileInputStream.read(buf);
                            if (len == -1) {
                                break;
                            }
                            out.write(buf, 0, len);
                        }
                        fileInputStream.close();
                        out.flush();
                        out.close();
                        // The source file is deleted after both a successful and a failed copy.
                        boolean deleted = file.delete();
                        System.out.println(deleted);
                    } catch (Exception e) {
                        e.printStackTrace();
                        boolean deleted = file.delete();
                        System.out.println(deleted);
                    }
                    // Runs after either copy outcome, once the package folder exists.
                    completion.onComplete();
                } else {
                    LienQuan60FpsActivity target = holder.getListener();
                    if (target != null) {
                        // target must be a LienQuan60FpsActivity or this cast throws.
                        LienQuan60FpsActivity lienQuan60FpsActivity = (LienQuan60FpsActivity) target;
                        lienQuan60FpsActivity.advanceWithPrimary();
                    }
                }
                break;
        }
    }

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
