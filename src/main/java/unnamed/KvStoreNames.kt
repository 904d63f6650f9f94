package unnamed

// The settings store (KvStore) and the JSON mapper (Gson) go by other names in some callers.
typealias Settings2 = KvStore
typealias AppPreferences = KvStore
typealias JsonSerializer = com.google.gson.Gson
