package unnamed

/**
 * Source that holds a fixed [value].
 */
public abstract class ValueProvider<T>(@JvmField val value: T) : ImageSource<T>
