/*
 * Holds one value fixed at construction and returns it from get, null included.
 */
package unnamed;

public final class ValueHolder<T> implements ValueSource, DeferredValue<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return this.value;
    }
}
