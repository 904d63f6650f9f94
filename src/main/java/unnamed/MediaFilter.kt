/*
 * Holds mutable filter values; the defaults are the FILES vault type, a minimum size of 0, empty
 * strings, offset "0" and no page size.
 */
package unnamed

import com.privetor.sn.fpslienquan.model.enums.MediaVaultType

class MediaFilter {
    @JvmField var vaultType: MediaVaultType = MediaVaultType.FILES
    @JvmField var minSize: Long? = 0L
    @JvmField var searchText: String = ""
    @JvmField var sortKey: String = ""
    @JvmField var folder: String = ""
    @JvmField var offset : String = "0"
    @JvmField var pageSize : Int? = null
}
