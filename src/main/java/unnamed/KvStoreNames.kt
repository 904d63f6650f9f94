package unnamed

// The settings store (KvStore) goes by other names in some callers.
typealias Settings2 = KvStore
typealias AppPreferences = KvStore
