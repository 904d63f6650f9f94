/*
 * Mutable holder for an app's icon, name, package and PendingAction list.
 */
package unnamed

import android.graphics.drawable.Drawable

class AppJunkInfo {
	var icon: Drawable? = null
	var appName: String? = null
	var packageName: String? = null
	var items: MutableList<PendingAction> = ArrayList()
}
