/*
 * Reports whether the device runs Android 12 (S) or newer, counting preview builds whose codename
 * sorts at or after S.
 */
package unnamed;

import android.os.Build;

public class AndroidVersionUtils {
    public static boolean isAndroidSOrNewer() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ||
                (!"REL".equals(Build.VERSION.CODENAME) && Build.VERSION.CODENAME.compareTo("S") >= 0);
    }
}
