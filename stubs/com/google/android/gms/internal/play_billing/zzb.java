/* Stand-in for internals of the Google Play Billing library (not served by any registry), under the names the app calls. */
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {
    /** Logs at verbose level. */
    public static void zzn(String tag, String message) {
        Log.v(tag, message);
    }

    /** Logs a warning. */
    public static void zzo(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs a warning with its cause. */
    public static void zzp(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The store's response code in a reply bundle; ERROR (6) when there is none. */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            zzo(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        return code instanceof Number ? ((Number) code).intValue() : 6;
    }

    /** The store's debug message in a reply bundle. */
    public static String zzk(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        String message = bundle.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }

    /** The extra parameters of a buy-intent request. */
    public static Bundle zzf(Object flowParams, boolean apiV9, boolean includeBundleOption, boolean includeExtraOption, String libraryVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", libraryVersion);
        return bundle;
    }
}
