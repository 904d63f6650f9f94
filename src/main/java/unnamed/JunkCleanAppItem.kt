package unnamed

import android.graphics.drawable.Drawable
import com.privetor.sn.fpslienquan.model.enums.JunkCleanType

/**
 * One app's cache in the junk list. Its byte count is read as size, cacheSize and totalSize alike.
 * files holds what cleaning deletes (File or DocumentFile); paths their paths or document uris.
 */
class JunkCleanAppItem {
    var label: String = ""
    var icon: Drawable? = null
    var size: Long? = 0L
    var cacheSize: Long?
        get() = size
        set(value) { size = value }
    var totalSize: Long?
        get() = size
        set(value) { size = value }
    var type: JunkCleanType = JunkCleanType.INSTALL
    var selected = true
    var checked = true
    var paths: List<String>? = null
    var files: List<Any>? = null
}
