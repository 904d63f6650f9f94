package unnamed

/** Whether AdMob banners are paused (after too many clicks) and since when, stored as JSON. */
class AdmobBlockState {
    var blocked = false
    var blockedAt = 0L
}
