package unnamed

import com.privetor.sn.fpslienquan.model.enums.MediaVaultType

class MediaFilter {
    var vaultType: MediaVaultType = MediaVaultType.FILES
    var minSize: Long? = 0L
    var searchText: String = ""
    var sortKey: String = ""
    var folder: String = ""
    /**
     * offset is kept as text starting at "0"; pageSize starts as null.
     */
    var offset : String = "0"
    var pageSize : Int? = null
}
