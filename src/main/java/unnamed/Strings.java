package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** String joining as the Kotlin runtime does it (Intrinsics.stringPlus). */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
