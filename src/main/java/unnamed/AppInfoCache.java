package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/** Labels and icons of packages already loaded, by package name (AppEntry locks on entries). */
public class AppInfoCache {
    public final HashMap<String, CacheEntry> entries = new HashMap<>();

    public class CacheEntry {
        public String label;
        public Bitmap iconBitmap;
        public Drawable icon;
    }
}
