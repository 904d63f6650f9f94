package com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppEntry;
import unnamed.AppInfoCache;

/** Finds the user apps for the app picker, one scan at a time (task), reusing loaded labels/icons. */
public class AppScanLoader {
    public static AppScanLoader instance;
    public AsyncTask task;
    public final AppInfoCache source = new AppInfoCache();

    /** What a scan reports: each app as found, then the whole list (on the main thread). */
    public interface Callback {
        void onAppFound(AppEntry entry, int index);

        void onAppsLoaded(List<AppEntry> userApps);
    }

    /** Lists the launchable, non-system apps other than this one, all selected. */
    public static class ScanTask extends AsyncTask<Void, Void, List<AppEntry>> {
        private final Context context;
        private final AppInfoCache cache;
        private final Callback callback;

        public ScanTask(Context context, AppInfoCache cache, Callback callback, Object unused) {
            this.context = context.getApplicationContext();
            this.cache = cache;
            this.callback = callback;
        }

        @Override
        protected List<AppEntry> doInBackground(Void... voids) {
            PackageManager pm = context.getPackageManager();
            List<AppEntry> apps = new ArrayList<>();
            for (PackageInfo info : pm.getInstalledPackages(0)) {
                if (isCancelled()) {
                    break;
                }
                if (info.applicationInfo == null || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        || info.packageName.equals(context.getPackageName())
                        || pm.getLaunchIntentForPackage(info.packageName) == null) {
                    continue;
                }
                AppEntry entry = new AppEntry(context, info, cache, true);
                callback.onAppFound(entry, apps.size());
                apps.add(entry);
            }
            return apps;
        }

        @Override
        protected void onPostExecute(List<AppEntry> apps) {
            callback.onAppsLoaded(apps);
        }
    }
}
