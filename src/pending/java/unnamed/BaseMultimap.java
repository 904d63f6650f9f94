/*
 * Abstract generic key-value base that adds no members to its superclass.
 */
package unnamed;

public abstract class BaseMultimap<K, V> extends com.google.common.collect.ooooooo<K, V> {}
