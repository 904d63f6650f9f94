package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/** Before the game runs with the new map: ends the background processes of the other user apps. */
public class MapProcessSource implements CompletableOnSubscribe {
    public final MapHandlerPresenter presenter;

    public MapProcessSource(MapHandlerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        Context context = (Context) presenter.view;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !app.packageName.equals(context.getPackageName())) {
                activityManager.killBackgroundProcesses(app.packageName);
            }
        }
        emitter.onComplete();
    }
}
