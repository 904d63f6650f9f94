package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import io.reactivex.functions.Function;

/** Package name -> AppItem with the app's label and icon. */
public class AppInfoMapper implements Function<String, AppItem> {
    public final PackageManager packageManager;

    public AppInfoMapper(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    @Override
    public AppItem apply(String packageName) throws Exception {
        ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
        AppItem item = new AppItem(packageName);
        item.name = packageManager.getApplicationLabel(info).toString();
        item.icon = packageManager.getApplicationIcon(info);
        return item;
    }
}
