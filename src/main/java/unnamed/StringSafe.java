package unnamed;

import android.text.TextUtils;

/** Text that may be missing. */
public final class StringSafe {
    public static String orUnknown(String value) {
        return TextUtils.isEmpty(value) ? "Unknown" : value;
    }
}
