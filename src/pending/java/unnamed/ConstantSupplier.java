/*
 * Supplies a fixed value chosen by kind: kind 0 gives the shared immutable empty set, and any
 * other kind gives null. EMPTY and NULL_SUPPLIER are the two prebuilt instances.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;

import java.util.Collections;

public final class ConstantSupplier implements ObjectSupplier {
    public static final ConstantSupplier EMPTY = new ConstantSupplier(0);
    public static final ConstantSupplier NULL_SUPPLIER = new ConstantSupplier(1);
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Collections.emptySet();
            // Reached by NULL_SUPPLIER and by any kind other than 0.
            default:
                {
                    // Reads the shared clock but supplies nothing.
                    Clock clock = ClockHolder.clock;
                    return null;
                }
        }
    }
}
