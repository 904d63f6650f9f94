package com.privetor.sn.fpslienquan.repository;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppInfo2;
import unnamed.AppStorageSizer;
import unnamed.AppUtils;
import unnamed.FileItem;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import unnamed.KvStore;

/**
 * Kinds 0-2 (Single): 0 user apps with sizes, 1 system apps with sizes, 2 user ApplicationInfos,
 * other: APK files on external storage. The Completable side records whether Liên Quân/AoV is installed.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AppManagerRepository<T> implements SingleOnSubscribe<T>, CompletableOnSubscribe {
    public final int kind;
    public final Context context;

    public AppManagerRepository(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void subscribe(SingleEmitter<T> successCallback) {
        switch (kind) {
            case 0: {
                Context context2 = this.context;
                PackageManager packageManager = context2.getPackageManager();
                // 128 is PackageManager.GET_META_DATA, so each ApplicationInfo carries its
                // meta-data bundle.
                List<ApplicationInfo> installedApplications = context2.getPackageManager().getInstalledApplications(128);
                // keep only user apps (flag 1 marks system apps)
                Iterator<ApplicationInfo> it = installedApplications.iterator();
                while (it.hasNext()) {
                    if ((it.next().flags & 1) != 0) {
                        it.remove();
                    }
                }
                ArrayList<AppInfo2> arrayList = new ArrayList<>();
                for (ApplicationInfo applicationInfo : installedApplications) {
                    String str = applicationInfo.packageName;
                    AppStorageSizer.queryAppStorage(context2, str,
                            new AppInstallCollector(packageManager, applicationInfo, arrayList));
                }
                // onSuccess runs right after the last storage query has been issued. It gets
                // whatever arrayList holds at that point.
                successCallback.onSuccess((T) arrayList);
                return;
            }
            case 1: {
                Context context2 = this.context;
                PackageManager packageManager = context2.getPackageManager();
                // Same query as case 0, but the filter is inverted, so only entries with
                // FLAG_SYSTEM set remain.
                List<ApplicationInfo> installedApplications = context2.getPackageManager().getInstalledApplications(128);
                // keep only system apps
                Iterator<ApplicationInfo> it = installedApplications.iterator();
                while (it.hasNext()) {
                    if ((it.next().flags & 1) == 0) {
                        it.remove();
                    }
                }
                ArrayList<AppInfo2> arrayList = new ArrayList<>();
                for (ApplicationInfo applicationInfo : installedApplications) {
                    String str = applicationInfo.packageName;
                    AppStorageSizer.queryAppStorage(context2, str,
                            new AppSystemCollector(packageManager, applicationInfo, arrayList));
                }
                successCallback.onSuccess((T) arrayList);
                return;
            }
            case 2: {
                Context context2 = this.context;
                // Unlike case 0, no storage sizes are queried. The filtered ApplicationInfo list
                // itself is passed on.
                List<ApplicationInfo> installedApplications = context2.getPackageManager().getInstalledApplications(128);
                Iterator<ApplicationInfo> it = installedApplications.iterator();
                while (it.hasNext()) {
                    if ((it.next().flags & 1) != 0) {
                        it.remove();
                    }
                }
                successCallback.onSuccess((T) installedApplications);
                return;
            }
            default: {
                Context context2 = this.context;
                Uri contentUri = MediaStore.Files.getContentUri("external");
                String[] strArr = {"_data"};
                // Only the _data column is read, so column index 0 below is the file path.
                Cursor query = context2.getContentResolver().query(contentUri, strArr, null, null, null);
                ArrayList<String> arrayList = new ArrayList<>();
                if (query != null) {
                    try {
                        while (query.moveToNext()) {
                            String string = query.getString(0);
                            // A path is kept if any one of the three file-type checks accepts it.
                            // Everything else on external storage is dropped.
                            if (AppUtils.isApkFile(string) || AppUtils.isXapkFile(string) || AppUtils.isApksFile(string)) {
                                arrayList.add(string);
                            }
                        }
                        query.close();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Size and time are read from disk now, not from the media index. lastModified and
                // length give 0 for a file that no longer exists.
                ArrayList<FileItem> arrayList2 = new ArrayList<>();
                for (String str2 : arrayList) {
                    File file = new File(str2);
                    FileItem fileItem = new FileItem();
                    fileItem.path = str2;
                    fileItem.modifiedTime = String.valueOf(file.lastModified());
                    fileItem.size = file.length();
                    fileItem.name = file.getName();
                    arrayList2.add(fileItem);
                }
                successCallback.onSuccess((T) arrayList2);
                return;
            }
        }
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        Context context2 = this.context;
        boolean installed = AppUtils.isAppInstalled(context2, "com.garena.game.kgvn");
        boolean installed2 = AppUtils.isAppInstalled(context2, "com.ngame.allstar.eu");
        boolean installed3 = AppUtils.isAppInstalled(context2, "com.garena.game.kgid");
        boolean installed4 = AppUtils.isAppInstalled(context2, "com.tencent.ngjp");
        boolean installed5 = AppUtils.isAppInstalled(context2, "com.garena.game.kgth");
        boolean installed6 = AppUtils.isAppInstalled(context2, "com.garena.game.kgtw");
        if (KvStore.instance == null) {
            KvStore.instance = new KvStore(null);
        }
        KvStore store = KvStore.instance;
        // The flag is reset to false before the checks. A true value left over from an earlier run
        // is cleared when none of the packages are present any more.
        store.prefs.putBoolean("key_aov_install", false);
        if (installed || installed2 || installed3 || installed4 || installed5 || installed6) {
            if (KvStore.instance == null) {
                KvStore.instance = new KvStore(null);
            }
            KvStore store2 = KvStore.instance;
            store2.prefs.putBoolean("key_aov_install", true);
        }
        emitter.onComplete();
    }
}
