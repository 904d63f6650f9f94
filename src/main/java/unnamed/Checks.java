package unnamed;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;
import kotlin.jvm.internal.Intrinsics;

/** The graph's argument checks: Kotlin's null checks and Hilt's application lookup. */
public final class Checks {
    private Checks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static Application getApplication(Context context) {
        return Contexts.getApplication(context);
    }
}
