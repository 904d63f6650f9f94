/* Stand-in for internals of the Google Play Billing library (not served by any registry), under the names the app calls. */
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzz {
    /** The first item, or the fallback when there is none. */
    public static <T> T zza(Iterable<? extends T> items, T fallback) {
        Iterator<? extends T> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : fallback;
    }
}
