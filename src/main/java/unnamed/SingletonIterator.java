/*
 * Iterates over a single value, which may be null: hasNext stays true until next has returned that
 * value once.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingletonIterator extends ReadOnlyIterator<Object> {
    public boolean consumed;
    public final Object value;

    public SingletonIterator(Object value) {
        this.value = value;
    }

    @Override
    public boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public Object next() {
        // The flag is set before returning, so a second call to next throws
        // NoSuchElementException.
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        throw new NoSuchElementException();
    }
}
