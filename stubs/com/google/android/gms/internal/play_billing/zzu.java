/* Stand-in for internals of the Google Play Billing library (not served by any registry), under the names the app calls. */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzu {
    /** An unmodifiable copy of a list. */
    public static <E> List<E> zzk(Collection<? extends E> items) {
        return Collections.unmodifiableList(new ArrayList<E>(items));
    }

    /** The empty list. */
    public static <E> List<E> zzl() {
        return Collections.emptyList();
    }
}
