package unnamed

/** Media-vault lock settings, stored as JSON in KvStore (k_app_lock). */
class AppLock {
    var password: String? = null
    var hint: String? = null
    var state: Int = 0
    /** Lock kind chosen on the lock screen (1 = PIN). */
    var type: Int? = 1
    /** The pass-control screen names the lock kind `mode`. */
    var mode: Int?
        get() = type
        set(value) { type = value }
}

typealias AppLockSettings = AppLock
