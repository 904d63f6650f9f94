package unnamed;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** A provider that creates its instance once: Dagger's DoubleCheck under the graph's name. */
public final class CachedProvider<T> implements InstanceProvider<T> {
    public static final Object UNINITIALIZED = new Object();

    private final Provider<T> delegate;

    public CachedProvider(InstanceProvider<T> source) {
        this.delegate = DoubleCheck.provider(source);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
