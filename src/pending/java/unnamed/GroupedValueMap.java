/*
 * Declares a map in which one key can hold several values, grouped as a collection per key. put
 * accepts null keys and values, and its result may be ignored.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface GroupedValueMap<K, V> {
    @CanIgnoreReturnValue
    boolean put(@NullableDecl K key, @NullableDecl V value);

    void clear();

    int size();

    Collection<V> values();

    Map<K, Collection<V>> asMap();
}
