package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.List;

/**
 * The scheduled RAM boost: when free memory is under the chosen threshold, ends the background
 * processes of the running apps, except this app and those on the never-boost list.
 */
public class BoostCompletable implements CompletableOnSubscribe {
    public final Context context;

    public BoostCompletable(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        KvStore settings = KvStore.getInstance();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memory);
        if (memory.availMem < settings.preferences.getLong("key_value_value_boost_ram", 104857600L)) {
            List<PackageItem> keep = settings.getNoBoostPackages();
            for (String name : MemoryUtils.getRunningApps(context)) {
                boolean kept = false;
                for (PackageItem item : keep) {
                    kept |= item.packageName.equals(name);
                }
                if (!kept) {
                    am.killBackgroundProcesses(name);
                }
            }
        }
        emitter.onComplete();
    }
}
