package unnamed

/**
 * Source that holds a fixed [value].
 */
public abstract class ValueProvider<T>(@JvmField val value: T) : ValueSource<T>
