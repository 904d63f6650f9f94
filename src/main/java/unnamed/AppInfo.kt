/*
 * Mutable holder for one app's package, label, icon, size and two flags.
 */
package unnamed

import android.graphics.drawable.Drawable

class AppInfo {
    var packageName: String = ""
    var label: String = ""
    var icon: Drawable? = null
    var size: Long? = 0L
    var enabled: Boolean = true
    var checked:Boolean = true
}
