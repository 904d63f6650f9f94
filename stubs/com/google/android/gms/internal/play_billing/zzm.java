/* Stand-in for internals of the Google Play Billing library (not served by any registry), under the names the app calls. */
package com.google.android.gms.internal.play_billing;

public final class zzm {
    /** Checks that a required value is there. */
    public static Object zzc(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
