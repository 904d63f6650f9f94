package unnamed

import android.app.PendingIntent

/**
 * One kept notification. Defaults are 0, empty strings and a null intent.
 */
class PendingAction {
    @JvmField
    var requestCode: Int? = 0
    @JvmField
    var title: String? = ""
    @JvmField
    var content: String? = ""
    @JvmField
    var channel: String? = ""
    @JvmField
    var pendingIntent: PendingIntent? = null
    @JvmField
    var time: Long? = 0L
    /** The package that posted the notification. */
    @JvmField
    var packageName: String? = ""
    /**
     * Two actions are equal when their requestCode matches, whatever their title, content,
     * channel, intent or time.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PendingAction) {
            return false
        }
        return other.requestCode == requestCode
    }

    override fun hashCode(): Int {
        // A null requestCode counts as 0; only requestCode is used, as in equals.
        val result = requestCode ?: 0
        // 1237 is the hash code of false
        return 31 * result + 1237
    }
}
