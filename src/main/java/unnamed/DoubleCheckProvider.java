/*
 * Lazily obtains one value from the delegate and caches it with double-checked locking. The
 * volatile field makes the value set inside the lock visible to readers that skip the lock.
 */
package unnamed;

import javax.inject.Provider;

import java.util.Objects;

public class DoubleCheckProvider implements Provider<Object> {
    public volatile Object value;
    public final Provider delegate;

    public DoubleCheckProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    Object obj = this.delegate.get();
                    // A null result throws here before the field is set, so the next get call asks
                    // the delegate again.
                    Objects.requireNonNull(obj, "Argument must not be null");
                    this.value = obj;
                }
            }
        }
        return this.value;
    }
}
