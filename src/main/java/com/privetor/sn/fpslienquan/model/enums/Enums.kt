package com.privetor.sn.fpslienquan.model.enums

enum class MediaVaultType { AUDIO, FILES, PHOTO, VIDEO }

enum class DeepCleanMediaType { PHOTO, VIDEO, AUDIO }

enum class AppsType { INSTALL, SYSTEM, APK }

enum class JunkCleanType { SYSTEM, INSTALL, APK, LARGE }

enum class TypeOpenAppLock { MANAGER, NEW, PASS_CONTROL, CHANGE }

enum class OriginPhotoType { KEEP_ORIGIN, DELETE_ORIGIN }

enum class GameBoosterConfig { DEFAULT, GAME }

/** Auto-scan interval: every day, 2 days, 3 days, a week (AutoScanService arms the alarm by ordinal). */
enum class AutoScanTime { HOURS_24, DAYS_2, DAYS_3, WEEK_1 }

/** Auto-scan junk-size threshold, five steps (AutoScanActivity labels them by ordinal). */
enum class AutoScanSize { MB_10, MB_50, MB_100, MB_500, GB_1 }
