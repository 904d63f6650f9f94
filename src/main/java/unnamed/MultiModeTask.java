/*
 * Bundles three untyped arguments with a kind code and runs the job chosen by that code. As an
 * RxJava Function, kind 0 turns an ApplicationInfo into a JunkCleanAppItem carrying the app's
 * label, icon, cached file paths and their summed size. As a CompletableOnSubscribe, kind 1 runs a
 * PingTask against google.com with a MemoryReporter built from the context and callback, then
 * completes. Any other kind replaces 60FPSWhiteList.bytes in the game's Android/data folder
 * through the Storage Access Framework with the bytes of a local file, then deletes that local
 * file. Callers must pass first, second and third in the types each kind casts them to.
 */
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

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Function;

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

public final class MultiModeTask implements Function<Object, Object>, CompletableOnSubscribe {

    /**
     * Picks the job: 0 for apply, 1 for the ping in subscribe, and any other value for the
     * whitelist copy in subscribe.
     */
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
    public Object apply(Object input) {
        // kind 0 maps one ApplicationInfo to a JunkCleanAppItem; no other kind maps anything.
        switch (kind) {
            case 0:
                PackageManager pm = (PackageManager) first;
                Context context = (Context) second;
                CachedAppScanner scanner = (CachedAppScanner) third;
                ApplicationInfo app = (ApplicationInfo) input;
                JunkCleanAppItem item = new JunkCleanAppItem();
                try {
                    item.setLabel(pm.getApplicationLabel(app).toString());
                    item.setIcon(pm.getApplicationIcon(app));
                    File file = context.getExternalFilesDir(null);
                    // Cuts the external files path at "/Android" to get the storage root. For
                    // example, /storage/emulated/0/Android/data/x/files gives /storage/emulated/0.
                    // A path without "/Android" makes indexOf return -1, so substring throws and
                    // control lands in the catch.
                    String rootPath = file.getPath().substring(0, file.getPath().indexOf("/Android"));
                    String basePath = rootPath + "/Android/data" + "/" + app.packageName;
                    File cacheDir = new File(basePath, "cache");
                    // The returned list is treated as file paths under the app's cache directory;
                    // their lengths are summed below.
                    List pathsList = scanner.collectFilePaths(context, new ArrayList(), cacheDir.getPath());
                    long sizeSum = 0L;
                    Iterator it = pathsList.iterator();
                    while (it.hasNext()) {
                        // File.length() returns 0 for a path that no longer exists, so vanished
                        // entries add nothing to the total.
                        sizeSum += new File((String) it.next()).length();
                    }
                    item.setTotalSize(sizeSum);
                    item.setPaths(pathsList);
                } catch (Exception unused) {
                    // Any failure yields a blank item rather than a partly filled one, so the
                    // stream still gets one item per app.
                    item = new JunkCleanAppItem();
                }
                return item;
        }
        // Every kind other than 0 maps its input to null.
        return null;
    }

    @Override
    public void subscribe(CompletableEmitter completion) throws UnknownHostException {
        switch (kind) {
            case 1:
                // first is the GameBoosterViewModel that asked for the status.
                Context context = (Context) this.second;
                Function1<RamModel, Unit> onRamValue = (Function1<RamModel, Unit>) this.third;
                // A failed lookup throws UnknownHostException, which subscribe declares, so the
                // Completable fails before any ping runs.
                InetAddress dest = InetAddress.getByName("google.com");
                MemoryReporter reporter = new MemoryReporter(context, onRamValue);
                PingTask task = new PingTask(dest, reporter);
                task.timeoutMs = 1000;
                // run() is called directly on the subscribing thread, so onComplete fires only
                // after the ping task returns.
                task.run();
                completion.onComplete();
                break;
            default:
                LienQuanPresenterImpl holder = (LienQuanPresenterImpl) this.first;
                Context callerContext = (Context) this.second;
                File file = (File) this.third;
                // Throws NullPointerException at once if no presenter was passed; the presenter is
                // only needed later for its listener.
                Objects.requireNonNull(holder);
                // Tree rooted at primary:Android/data. The parent is the installed game's package
                // folder, and the target is 60FPSWhiteList.bytes inside it.
                Uri treeUri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data");
                Uri parentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, "primary:Android/data/" + LienQuanPresenterImpl.gamePackage(callerContext));
                Uri fileUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, "primary:Android/data/" + LienQuanPresenterImpl.gamePackage(callerContext) + "/60FPSWhiteList.bytes");
                // Remove any previous copy of the file before writing a new one
                DocumentFile handleDel = DocumentFile.fromSingleUri(callerContext, fileUri);
                try {
                    DocumentFile entryDel = handleDel;
                    try {
                        // Delete errors, such as the file not existing yet, are swallowed so the
                        // write can still go ahead.
                        DocumentsContract.deleteDocument(callerContext.getContentResolver(), entryDel.getUri());
                    } catch (Exception unused) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DocumentFile parentHandle = DocumentFile.fromSingleUri(callerContext, parentUri);
                // If the game's data folder is missing, nothing is written and the presenter's
                // listener is notified instead.
                if (parentHandle.exists()) {
                    DocumentFile entry = parentHandle;
                    Context ctx = callerContext;
                    Uri parentDocumentUri = entry.getUri();
                    Uri nestedUri = null;

                    DocumentFile checkHandle = null;
                    try {

                        // Creates the file with an empty MIME type and the fixed display name. If
                        // creation throws, the exception is swallowed and checkHandle stays null,
                        // so the getUri call below throws and the error branch runs.
                        nestedUri = DocumentsContract.createDocument(ctx.getContentResolver(), parentDocumentUri, "", "60FPSWhiteList.bytes");
                        Uri finalUri = nestedUri;
                        if (finalUri != null) {
                            Context entryContext = callerContext;
                            checkHandle = DocumentFile.fromSingleUri(entryContext, finalUri);
                        }
                    } catch (Exception unused) {
                    }
                    try (OutputStream out = callerContext.getContentResolver().openOutputStream(checkHandle.getUri());
                         FileInputStream fileInputStream = new FileInputStream(file)) {
                        // Copies in 1024-byte chunks until read returns -1 at end of stream.
                        byte[] buf = new byte[1024];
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
                        // The local source file is deleted whether the copy succeeds or fails; the
                        // result of the delete is only printed.
                        boolean deleted = file.delete();
                        System.out.println(deleted);
                    } catch (Exception e) {
                        e.printStackTrace();
                        boolean deleted = file.delete();
                        System.out.println(deleted);
                        // The emitter gets the error, and the return skips the onComplete below.
                        completion.onError(e);
                        return;
                    }
                    // Runs once the copy has been written.
                    completion.onComplete();
                } else {
                    // In this branch neither onComplete nor onError is signalled;
                    // advanceWithPrimary runs only when a listener is set.
                    LienQuan60FpsActivity target = holder.getListener();
                    if (target != null) {
                        LienQuan60FpsActivity lienQuan60FpsActivity = (LienQuan60FpsActivity) target;
                        lienQuan60FpsActivity.advanceWithPrimary();
                    }
                }
                break;
        }
    }

}
