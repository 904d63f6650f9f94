/*
 * Classifies file names by their suffix, checks whether a package is installed, copies and deletes
 * files, and tells the media scanner about a file. All the suffix checks use String.endsWith, so
 * they are case-sensitive and throw NullPointerException on a null name. deleteFile and
 * notifyMediaScanner send the same media-scan broadcast for a file URI, while copyFile needs no
 * Context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static helpers for file types, installed packages and file copy/delete.
 */
public class AppUtils {

    /**
     * Both constructors do nothing, and the one taking an Object ignores it, because every helper
     * is static.
     */
    public AppUtils() {
    }

    public AppUtils(Object o) {
    }

    /**
     * Always throws ArithmeticException and never returns normally.
     */
    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Asks PackageManager for the package info with no flags, so a lookup that returns means
     * installed. Only NameNotFoundException is caught; it is printed to stderr and turned into
     * false.
     */
    public static final boolean isAppInstalled(Context context, String str) {
        boolean z = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo(str, 0);
            z = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return z;
    }

    /**
     * Matching is case-sensitive, so "a.ZIP" returns false.
     */
    public static final boolean isArchiveFile(String str) {
        if (!str.endsWith(".zip") && !str.endsWith(".rar")) {
            return false;
        }
        return true;
    }

    public static final boolean isDocumentFile(String str) {
        boolean z;
        String str2 = ".pdf";
        String str3 = ".txt";
        String str4 = ".xlsx";
        String str5 = ".csv";
        String str6 = ".xml";
        String str7 = ".html";
        String str8 = ".asm";
        String str9 = ".def";
        String str10 = ".doc";
        String str11 = ".docx";
        // The result is true as soon as any listed suffix matches, so "report.txt" gives true and
        // "report.tx" gives false.
        if (!str.endsWith(str2) && !str.endsWith(str3) && !str.endsWith(str4) && !str.endsWith(str5) && !str.endsWith(str6) && !str.endsWith(str7) && !str.endsWith(str8) && !str.endsWith(str9) && !str.endsWith(str10) && !str.endsWith(str11)) {
            z = false;
        }
        else {
            z = true;
        }
        return z;
    }

    public static final boolean isVideoFile(String str) {
        boolean z;
        String str2 = ".avi";
        String str3 = ".mkv";
        String str4 = ".wmv";
        String str5 = ".vob";
        String str6 = ".mp4";
        String str7 = ".flv";
        if (!str.endsWith(str2) && !str.endsWith(str3) && !str.endsWith(str4) && !str.endsWith(str5) && !str.endsWith(str6) && !str.endsWith(str7)) {
            z = false;
        }
        else {
            z = true;
        }
        return z;
    }

    public static final boolean isAudioFile(String str) {
        boolean z;
        String str2 = ".mp3";
        String str3 = ".wma";
        String str4 = ".wav";
        String str5 = ".aac";
        String str6 = ".ogg";
        String str7 = ".aiff";
        if (!str.endsWith(str2) && !str.endsWith(str3) && !str.endsWith(str4) && !str.endsWith(str5) && !str.endsWith(str6) && !str.endsWith(str7)) {
            z = false;
        }
        else {
            z = true;
        }
        return z;
    }

    public static final boolean isImageFile(String str) {
        boolean z;
        String str2 = ".jpg";
        // ".jpeg" is listed on its own because "x.jpeg" does not end with ".jpg".
        String str3 = ".jpeg";
        String str4 = ".png";
        String str5 = ".gif";
        if (!str.endsWith(str2) && !str.endsWith(str3) && !str.endsWith(str4) && !str.endsWith(str5)) {
            z = false;
        }
        else {
            z = true;
        }
        return z;
    }

    public static final boolean isApkFile(String str) {
        boolean z;
        String str2 = ".apk";
        if (str.endsWith(str2)) {
            z = true;
        }
        else {
            z = false;
        }
        return z;
    }

    public static final boolean isXapkFile(String str) {
        return str.endsWith(".xapk");
    }

    public static final boolean isApksFile(String str) {
        return str.endsWith(".apks");
    }

    public static final void notifyMediaScanner(Context context, File file) {

        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    public static final void deleteFile(Context context, String str) {
        Uri uri;

        File file = new File(str);
        // The broadcast goes out only when the file existed and delete() succeeded. A missing path
        // or a failed delete does nothing, with no exception or return value. Uri.fromFile works
        // from the path, so it still yields the URI after deletion.
        if (file.exists() && file.delete()) {
            uri = Uri.fromFile(file);
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(uri);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Copies file into file2 in 1024-byte chunks, creating or truncating file2. Try-with-resources
     * closes both streams even when a read or write throws, and the IOException then reaches the
     * caller.
     */
    public static final void copyFile(File file, File file2) throws IOException {
        long DEFAULT_BUFFER_SIZE = 1024L;
        try (FileInputStream fileInputStream = new FileInputStream(file);
             FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
            byte[] bArr = new byte[(int) DEFAULT_BUFFER_SIZE];
            while (true) {
                int read = fileInputStream.read(bArr);
                // read returns -1 at end of stream, which ends the loop. Only the bytes read are
                // written, so a last partial chunk (300 of 1024, for example) is copied exactly.
                if (read > 0) {
                    fileOutputStream.write(bArr, 0, read);
                }
                else {
                    break;
                }
            }
        }
    }

    /**
     * Formats the message only when z is false; checkState(false, "size %d", 3) throws
     * IllegalStateException("size 3").
     */
    public static void checkState(boolean z, String str, Object... objArr) {
        if (!z) {
            throw new IllegalStateException(String.format(str, objArr));
        }
    }
}
