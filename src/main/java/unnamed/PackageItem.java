package unnamed;

import android.graphics.drawable.Drawable;

/** An installed app as the old screens list it; the icon is not stored. */
public class PackageItem {
    public String packageName;
    public String name;
    public transient Drawable icon;

    public PackageItem(String packageName) {
        this.packageName = packageName;
    }
}
