/*
 * Plain mutable holder for an app entry's icon, text fields, link and two timestamps, all exposed
 * as Java fields.
 */
package unnamed

import android.graphics.drawable.Drawable

class AppInfo2 {

    @JvmField
    var createTime = 0L

    @JvmField
    var updateTime = 0L

    @JvmField
    var icon: Drawable? = null

    @JvmField
    var title: String? = null

    @JvmField
    var description: String? = null

    @JvmField
    var subtitle: String? = null

    @JvmField
    var url: String? = null

}
