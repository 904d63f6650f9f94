package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import com.privetor.sn.fpslienquan.features.deep_sleep.batterymonitor.ForceStopService;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The old version's data helper. The Liên Quân content (map mods, videos, news) comes from the
 * content server whose base url is the setting k_lq_content_url; lists load on the IO scheduler
 * and are delivered on the main thread.
 */
public final class MemoryUtils {
    public static final String KEY_CONTENT_URL = "k_lq_content_url";
    private static MemoryUtils instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized MemoryUtils getInstance() {
        if (instance == null) {
            instance = new MemoryUtils();
        }
        return instance;
    }

    public Single<List<LqContent>> getMaps() {
        return list("maps.json");
    }

    public Single<List<LqContent>> getVideos() {
        return list("videos.json");
    }

    public Single<List<LqContent>> getNews() {
        return list("news.json");
    }

    private Single<List<LqContent>> list(String path) {
        return Single.fromCallable(() -> Arrays.asList(
                        new Gson().fromJson(new String(download(path), StandardCharsets.UTF_8), LqContent[].class)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The bytes at path on the content server; an error answer throws. */
    public byte[] download(String path) throws IOException {
        String base = KvStore.getInstance().getMmkv().getString(KEY_CONTENT_URL, "http://127.0.0.1:8790/");
        try (Response response = client.newCall(new Request.Builder().url(base + path).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + path);
            }
            return response.body().bytes();
        }
    }

    /** True while the app's accessibility service (ForceStopService) runs. */
    public static boolean isAccessibilityGranted(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (ForceStopService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Package names of the apps with a launcher entry, this app excluded. */
    public static List<String> getInstalledPackages(Context context) {
        List<String> packages = new ArrayList<>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            String name = info.activityInfo.packageName;
            if (!name.equals(context.getPackageName()) && !packages.contains(name)) {
                packages.add(name);
            }
        }
        return packages;
    }

    /** The installed user apps that are not stopped, i.e. those a boost can end. */
    public static List<String> getRunningApps(Context context) {
        List<String> running = new ArrayList<>();
        for (String name : getInstalledPackages(context)) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(name, 0);
                if ((info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_STOPPED)) == 0) {
                    running.add(name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return running;
    }
}
